/*
 * Personal-centre page that shows the signed-in user's name and avatar and links to account
 * screens. Each time the fragment becomes visible it asks MineActionsCreator for the user info.
 * Loading, failure and "get_user_info" events then come back through onStoreChange, which reads
 * the result from MineStore and fills the header views. Clicks on the listed views all arrive at
 * onClick through the generated MineFragment_ViewBinding.
 */
package com.torrivio.yzuser.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MineActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.UserInfoBean;
import com.torrivio.yzuser.stores.MineStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.AppointmentHistoryActivity;
import com.torrivio.yzuser.view.activity.CommonPatientActivity;
import com.torrivio.yzuser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.yzuser.view.activity.SettingsActivity;
import com.torrivio.yzuser.view.widget.CircleImage;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class MineFragment extends BaseFragment<MineActionsCreator, MineStore> {

    @BindView(R.id.img_head)
    CircleImage mUserImage;
    @BindView(R.id.txt_name)
    TextView mUserName;

    /**
     * Android needs a public no-argument constructor to recreate the fragment after a process or
     * configuration restart.
     */
    public MineFragment() {
    }

    public static MineFragment newInstance() {
        System.out.println("new MineFragment");

        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);

        HeaderBar header = new HeaderBar((AppCompatActivity) getContext(), view);
        header.setTitle("个人中心");
        header.setBackImgInVisible();

        return view;
    }

    @Override
    protected void onVisible() {

        super.onVisible();
        // Sends the request on every onVisible, so the name and avatar refresh each time the page
        // is shown, not only on first creation.
        mActions.getUserInfo();
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // The cases must match the event type strings the store posts; an unknown type is ignored.
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
              // The failure event must carry a String message, or this cast throws
              // ClassCastException.
              showToast((String) event.getEventData());
              break;
            case "get_user_info":
                UserInfoBean user = mStore.getUserInfo();
                if (user == null) {
                    // The request can finish without user data; the previous name and avatar then
                    // stay on screen.
                    return;
                }

                // Prefer the nickname, then the user name, then the saved login name
                String userName =  TextUtils.isEmpty(user.user_nick) ? user.user_name : user.user_nick;
                if(TextUtils.isEmpty(userName)){
                    // Example: with user_nick "" and user_name "" the name falls back to the saved
                    // "login_name" preference, or "" if that was never stored; with user_nick ""
                    // and user_name "amy" it shows "amy".
                    userName = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
                }
                mUserName.setText(userName);
                // Clearing Glide's memory cache, skipping the memory cache and disabling the disk
                // cache make the avatar reload on every refresh, so a new picture saved under the
                // same URL still appears.
                Glide.get(getContext()).clearMemory();
                Glide.with(this)
                    .load(user.head_pic)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .placeholder(R.drawable.default_user_head_photo)
                    .into(mUserImage);

                break;
        }
    }

  @OnClick({R.id.rl_settings, R.id.appointment_history, R.id.rl_common_patient, R.id.img_head,R.id.record_patient,R.id.record_inhos,R.id.physical_appoint,R.id.my_code})
    public void onClick(View view) {
        // Built before the switch but only used by the cases that launch an activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_head:
                // The avatar is in the click list, but tapping it does nothing.
                break;
            case R.id.rl_settings:
                intent.setClass(getActivity(), SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.appointment_history:
                intent.setClass(getActivity(), AppointmentHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_common_patient:
                intent.setClass(getActivity(), CommonPatientActivity.class);
                startActivity(intent);
                break;
            case R.id.record_patient:
            case R.id.physical_appoint:
	        case R.id.my_code:
                showToast("该医院暂未开通此功能");
                // These three entries only show a "not yet available" toast and return without
                // starting anything.
                return;
	        case R.id.record_inhos:
		        intent.setClass(getActivity(), HospitalizationPaymentRecordActivity.class);
		        startActivity(intent);
		        break;
        }
    }
}
