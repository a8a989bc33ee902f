/*
 * Collects a free-text suggestion and sends it through MineActionsCreator. MineStore events then
 * drive the loading state, the error toasts, and the closing of the screen once the suggestion is
 * accepted.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MineActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.MineStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class SuggestActivity extends BaseActivity<MineActionsCreator, MineStore> {
    /**
     * Holds the suggestion text that onClick reads and sends.
     */
    @BindView(R.id.et_personal_skill)
    EditText et_personal_skill;
    @BindView(R.id.sign_in_button)
    Button sign_in_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("建议");
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String)changeEvent.getEventData());
                break;
            // On success the store's message is shown and the screen closes, going back to the
            // previous one.
            case "action_addsuggest":
                showToast((String)changeEvent.getEventData());
                finish();
                break;
        }
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }

    /**
     * Only sign_in_button is bound to this handler, so clicks from this binding never reach the
     * default branch.
     */
    @OnClick(R.id.sign_in_button)
    public void onClick(View view) {
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.sign_in_button: {
                // Empty input is rejected with a toast before any request is made; whitespace-only
                // text such as " " is not empty and is sent.
                if (et_personal_skill.getText().toString().equals("")) {
                    showToast("请输入您的建议");
                    return;
                }
                // The text is read again here, after the check, and passed to the action; the
                // result comes back as an action_addsuggest or common_fail event.
                mActions.addSuggest(et_personal_skill.getText().toString());
            }
        }
    }
}
