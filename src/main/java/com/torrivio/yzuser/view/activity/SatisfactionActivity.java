/*
 * Shows a satisfaction survey screen. On creation it asks the action creator for the survey list.
 * When the store reports "action_survey_myqa", it fills the warning text and up to two buttons
 * from the first two entries. Each button opens SatisfactionWebActivity with its entry's
 * request_url as the "WebUrl" extra. Loading, end and failure events from the store drive the
 * spinner and a toast, and the store and action creator come from the factory methods below as
 * mStore and mActions.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.SatisfactionCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.SatisfactionBean;
import com.torrivio.yzuser.stores.SatisfactionStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 满意度调查
 */
public class SatisfactionActivity extends BaseActivity<SatisfactionCreator,SatisfactionStore> {
    @BindView(R.id.txt_warn)
    TextView txt_warn;
    @BindView(R.id.btn_first)
    Button btn_first;
    @BindView(R.id.btn_second)
    Button btn_second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_satisfaction);
        // Binding must follow setContentView, because the three fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("满意度调查");
        headerBar.setDefaultBackIcon();

        // This only starts the request; the result arrives later through onStoreChange as an
        // "action_survey_myqa" event.
        mActions.surveyMyQa("2");
    }

    @Override
    protected SatisfactionStore createStore(Dispatcher dispatcher) {
        return new SatisfactionStore(dispatcher);
    }

    @Override
    protected SatisfactionCreator createAction(Dispatcher dispatcher) {
        return new SatisfactionCreator(dispatcher);
    }

    /**
     * Store events are matched by their type string, and types without a case reach default and
     * are ignored.
     */
    @Subscribe
    protected void onStoreChange(final Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
        case "request_start":
            showLoading();
            break;
        case "request_end":
            hideLoading();
            break;
        case "common_fail":
            // The payload is cast to String, so a common_fail event must carry its message as
            // text.
            showToast((String) event.getEventData());
            break;

        case "action_survey_myqa":
            // The list is final so the click listeners below can capture it; they read it at click
            // time, not now.
            final List<SatisfactionBean> list = mStore.getList();
            // A null or empty list leaves the buttons with their layout text and no click
            // listeners. With one entry the second button is hidden.
            if (list == null || list.size() <= 0) {
                return;
            }
            btn_first.setText(list.get(0).pname);
            txt_warn.setText(list.get(0).description);

            btn_first.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SatisfactionActivity.this,SatisfactionWebActivity.class);
                    intent.putExtra("WebUrl", list.get(0).request_url);
                    startActivity(intent);
                }
            });

            if (list.size() < 2) {
                btn_second.setVisibility(View.GONE);
                break;
            }
            btn_second.setText(list.get(1).pname);
            btn_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SatisfactionActivity.this,SatisfactionWebActivity.class);
                    intent.putExtra("WebUrl", list.get(1).request_url);
                    startActivity(intent);
                }
            });
            break;

        default:
            break;
        }
    }

}
