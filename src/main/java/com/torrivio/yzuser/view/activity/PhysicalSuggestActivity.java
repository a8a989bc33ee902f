/*
 * Lists checkup advice entries. onCreate reads a list of PhysicalResBean from the
 * "PhysicalResBeanList" intent extra and passes it to the inner SuggestAdapter. The adapter shows
 * one row per bean, with a fixed heading and the bean's adviceItem text. Rows are recycled through
 * a ViewHolder kept in each row's tag, so the two TextViews are looked up only once per inflated
 * row.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PhysicalResBean;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class PhysicalSuggestActivity extends AppCompatActivity {

    @BindView(R.id.lst_info)
    ListView mListView;

    List<PhysicalResBean> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_suggest);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("建议");
        headerBar.setDefaultBackIcon();
        // The cast is unchecked, so the extra must hold a serialized List of PhysicalResBean. The
        // list must also be present, because getCount calls size on it.
        mList = (List<PhysicalResBean>) getIntent().getSerializableExtra("PhysicalResBeanList");
        mListView.setAdapter(new SuggestAdapter(this, mList));
    }

    public class SuggestAdapter extends BaseAdapter {
        private Context context;
        List<PhysicalResBean> list;

        public SuggestAdapter(Context mContext,
                              List<PhysicalResBean> list) {
            this.context = mContext;
            this.list = list;
        }

        public int getCount() {
            // One row per bean; an empty list shows no rows.
            return list.size();
        }

        public Object getItem(int position) {
            // Returns the position itself rather than the bean at that position.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated only when the ListView has no recycled row to offer. Its two
            // TextViews are then cached in the tag, so reused rows skip the inflation and the
            // lookups.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.item_suggestion,
                        null);
                holder = new ViewHolder();
                holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
                holder.txt_adviceItem = (TextView) convertView.findViewById(R.id.txt_adviceItem);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PhysicalResBean bean = list.get(position);
            // Every row gets the same heading; only the advice text differs from row to row.
            holder.item_name.setText("体检建议");
            holder.txt_adviceItem.setText(bean.adviceItem);
            return convertView;
        }

        private class ViewHolder {
            TextView item_name, txt_adviceItem;

        }
    }
}
