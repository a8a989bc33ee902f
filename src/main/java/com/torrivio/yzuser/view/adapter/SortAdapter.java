/*
 * Lists department categories with a letter header above the first row of each letter. For each
 * row, getView takes the first char of that row's sort letters as its section. It then asks
 * getPositionForSection for the first index in the list whose uppercased first char equals that
 * section, and shows the header only when that index is the current row. A tap on a row's title
 * passes the row position to the OnCLick callback given at construction. setData swaps in a new
 * list and refreshes the view.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentCategory;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * May be null; getCount then reports zero rows, so getView is not asked for any.
     */
    private List<DepartmentCategory> list = null;

    private Context mContext;

    OnCLick mClik;
    public SortAdapter(Context mContext, List<DepartmentCategory> list, OnCLick mClik) {
        this.mContext = mContext;
        this.list = list;
        this.mClik=mClik;
    }

    /**
     * Replaces the reference rather than merging, then tells the list view to rebind every visible
     * row.
     */
    public void setData(List<DepartmentCategory> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the bean itself.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final DepartmentCategory mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.department_select_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的char
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: sort letters "A", "A", "B" at rows 0, 1 and 2. Row 1 has section 'A', the
            // scan returns 0, so its header is hidden. Row 2 has section 'B', the scan first
            // matches at 2, so its header shows "B".
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            // Must be reset on every bind, since a recycled row may still show the header from its
            // earlier position.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // A fresh listener on each bind captures this call's final position; mClik must be
        // non-null or the tap throws.
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    mClik.OnCLick(position);
            }
        });
        viewHolder.tvTitle.setText(this.list.get(position).category_name);

        return view;

    }


    final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
    @Override
    public int getSectionForPosition(int position) {
       // The section is the char code of the first sort letter, so sort letters must be non-empty.
       return list.get(position).getSortLetters().charAt(0);
    }
    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each getView costs up to one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // No row matched the section.
        return -1;
    }
    @Override
    public Object[] getSections() {
        // No section labels are supplied; getView only uses the two position mappings above.
        return null;
    }

    public interface  OnCLick{
          void OnCLick(int position);
    }
}
