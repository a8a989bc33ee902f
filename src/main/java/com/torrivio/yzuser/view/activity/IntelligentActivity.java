/*
 * Shows a body diagram for symptom guidance. onCreate asks for the part list, which
 * CommonPatientStore holds. Tapping a body part looks up that part's symptoms in the list and
 * shows them in a popup whose items open SelfTestActivity. The shared flags isBoy and isFront
 * drive the drawing. The sex icons swap every part image and the main picture and reset to the
 * front view. The turn button flips between front and back by showing or hiding some parts. isBoy
 * also picks the id sent for the reproductive part. Each part image is an overlay kept fully
 * transparent except while its popup is open.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PatientActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientPartBean;
import com.torrivio.yzuser.model.PatientPartSymptomBean;
import com.torrivio.yzuser.stores.CommonPatientStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.PopWindowGenerator;

import java.util.List;

public class IntelligentActivity extends BaseActivity <PatientActionsCreator, CommonPatientStore> {
    @BindView(R.id.btn_turn)
    Button btnTurn;

    /**
     * isBoy picks the picture set and the reproductive part id, and isFront tells turnBody which
     * side to show next; together they start as female, front.
     */
    boolean isBoy = false;
    boolean isFront = true;

    @BindView(R.id.icon_woman)
    ImageView icon_woman;
    @BindView(R.id.icon_man)
    ImageView icon_man;
    @BindView(R.id.img_prompting)
    ImageView imgPrompt;

    @BindView(R.id.img_main)
    ImageView imgMain;
    @BindView(R.id.abdomen)
    ImageView mAbdomenView;
    @BindView(R.id.chest)
    ImageView mChestView;
    @BindView(R.id.head)
    ImageView mHeadView;
    @BindView(R.id.hip)
    ImageView mHipView;
    @BindView(R.id.left_arm)
    ImageView mLeftArmView;
    @BindView(R.id.left_leg)
    ImageView mLeftLegView;
    @BindView(R.id.neck)
    ImageView mNeckView;
    @BindView(R.id.reproductive)
    ImageView mReproductiveView;
    @BindView(R.id.right_arm)
    ImageView mRightArmView;
    @BindView(R.id.right_leg)
    ImageView mRightLegView;
    @BindView(R.id.waist)
    ImageView mWaistView;

    /**
     * Replaced each time a part with symptoms is tapped and null until the first one, so every use
     * checks for null.
     */
    PopupWindow mPartSymptomPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("智能导诊");
        headerBar.setDefaultBackIcon();
        // Until this request answers, showPartSymptomPop finds no part list, and taps on parts
        // show nothing.
        mActions.getPartList("3");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any highlight left over from before the activity was paused.
        hideAllParts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the popup when the activity leaves the foreground; its dismiss listener then
        // clears the highlights.
        if(mPartSymptomPop != null && mPartSymptomPop.isShowing()){
            mPartSymptomPop.dismiss();
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected PatientActionsCreator createAction(Dispatcher dispatcher) {
        return new PatientActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType().toString()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The failure payload is cast to String, so this store's failure events must carry
                // a message text.
                showToast((String) event.getEventData());
                break;
        }
    }

    @OnClick({R.id.icon_man,
            R.id.icon_woman,
            R.id.btn_turn,
            R.id.img_prompting,

            R.id.head,
            R.id.neck,
            R.id.chest,
            R.id.abdomen,
            R.id.reproductive,//生殖
            R.id.left_arm,//左手
            R.id.left_leg,//左腿
            R.id.waist,//腰
            R.id.hip,//臀
            R.id.right_arm,
            R.id.right_leg
    })
    public void onClick(View view) {
        // Every click first clears all highlights, so at most one part is lit at a time.
        hideAllParts();
        // Each body-part case sets this before the popup is opened; the other cases return before
        // it is used.
        String part_id = "";
        switch (view.getId()) {
            case R.id.icon_man: // 男
                // Choosing male swaps every part image and the main picture to the male set, and
                // turnSex then resets to the front view.
                isBoy = true;
                icon_man.setImageResource(R.drawable.button_nan_s);
                icon_woman.setImageResource(R.drawable.button_nv_n);

                mAbdomenView.setImageResource(R.drawable.boy_abdomen);
                mRightArmView.setImageResource(R.drawable.boy_arm_left);
                mLeftArmView.setImageResource(R.drawable.boy_arm_right);
                mChestView.setImageResource(R.drawable.boy_chest);
                mHeadView.setImageResource(R.drawable.boy_head);
                mHipView.setImageResource(R.drawable.boy_hip);
                mRightLegView.setImageResource(R.drawable.boy_leg_left);
                mLeftLegView.setImageResource(R.drawable.boy_leg_right);
                mReproductiveView.setImageResource(R.drawable.boy_male_reproductive);
                mNeckView.setImageResource(R.drawable.boy_neck);
                mWaistView.setImageResource(R.drawable.boy_waist);

                this.imgMain.setBackgroundResource(R.drawable.boy_front);
                turnSex();
                return;
            case R.id.icon_woman: // 女
                isBoy = false;
                icon_man.setImageResource(R.drawable.button_nan_n);
                icon_woman.setImageResource(R.drawable.button_female_s);

                mAbdomenView.setImageResource(R.drawable.girl_abdomen);
                mRightArmView.setImageResource(R.drawable.girl_arm_left);
                mLeftArmView.setImageResource(R.drawable.girl_arm_right);
                mChestView.setImageResource(R.drawable.girl_chest);
                mHeadView.setImageResource(R.drawable.girl_head);
                mHipView.setImageResource(R.drawable.girl_hip);
                mRightLegView.setImageResource(R.drawable.girl_leg_left);
                mLeftLegView.setImageResource(R.drawable.girl_leg_right);
                mReproductiveView.setImageResource(R.drawable.girl_female_reproductive);
                mNeckView.setImageResource(R.drawable.girl_neck);
                mWaistView.setImageResource(R.drawable.girl_waist);

                this.imgMain.setBackgroundResource(R.drawable.girl_front);
                turnSex();
                return;
            case R.id.btn_turn: //翻转
                turnBody();
                return;
            case R.id.img_prompting: //提示
                new CommonDialog.Builder(this)
                        .setTitle(R.string.alert_title)
                        .setMessage("点击人体图上的相应部位，选择症状，查看可能疾病和推荐就诊科室。\n\n该测试结果仅供参考，可能产生误诊、漏诊、如有疑问请咨询导医台工作人员。")
                        .setMessageTextAlignment(Gravity.LEFT)
                        .setPositiveButton(R.string.ok, null)
                        .create().show();
                return;


            case R.id.head://头部
                part_id = "P001";
                break;
            case R.id.neck://颈
                part_id = "P002";
                break;
            case R.id.chest://胸部
                part_id = "P003";
                break;
            case R.id.abdomen://腹部
                part_id = "P004";
                break;
            case R.id.reproductive://生殖
                // The reproductive part maps to one of two ids, depending on the sex currently
                // shown.
                part_id = isBoy ? "P006" : "P007";
                break;
            // Both arms share one id, and so do both legs, so left and right open the same symptom
            // list.
            case R.id.left_arm://左手
            case R.id.right_arm://右手
                part_id = "P005";
                break;
            case R.id.left_leg://左腿
            case R.id.right_leg://右腿
                part_id = "P008";
                break;
            case R.id.waist://腰
                part_id = "P010";
                break;
            case R.id.hip://臀
                part_id = "P011";
                break;
            // Any other view id returns without opening a popup.
            default:
                return;
        }
        // If a popup is already open, this call only closes it, so a second tap closes the list
        // instead of opening another.
        showPartSymptomPop(part_id);
        // The tapped part is lit only if a popup is now open; when there is no data or no
        // symptoms, or when the call only closed the popup, the part stays transparent.
        if(mPartSymptomPop != null && mPartSymptomPop.isShowing()){
            ((ImageView) view).setImageAlpha(255);
        }
    }

    /**
     * 切换身体之后的数据处理
     */
    private void turnSex() {
        // Restores the front layout by showing head, reproductive, abdomen and chest and hiding
        // hip and waist; neck, arms and legs are never changed by either side.
        mHeadView.setVisibility(View.VISIBLE);//头
        mReproductiveView.setVisibility(View.VISIBLE);//生殖
        mHipView.setVisibility(View.INVISIBLE);//臀
        mAbdomenView.setVisibility(View.VISIBLE);//腹
        mWaistView.setVisibility(View.INVISIBLE);//腰
        mChestView.setVisibility(View.VISIBLE);//胸

        // Marks the front as shown, so the next turnBody shows the back.
        isFront = true;
    }

    private void turnBody() {
        // Both sexes go through the same steps with their own back and front pictures; the part
        // images themselves were already set when the sex was chosen.
        if (!isBoy) {//女
            if (isFront) { //显示背部
                this.imgMain.setBackgroundResource(R.drawable.girl_back);
                isFront = false;

                // On the back, the front-only parts become INVISIBLE, which keeps their space in
                // the layout, and hip and waist are shown.
                mHeadView.setVisibility(View.INVISIBLE);//头
                mReproductiveView.setVisibility(View.INVISIBLE);//生殖
                mHipView.setVisibility(View.VISIBLE);//臀
                mAbdomenView.setVisibility(View.INVISIBLE);//腹
                mWaistView.setVisibility(View.VISIBLE);//腰
                mChestView.setVisibility(View.INVISIBLE);//胸

            } else {
                this.imgMain.setBackgroundResource(R.drawable.girl_front);
                turnSex();
            }
        } else {// 男
            if (isFront) { //显示背部
                this.imgMain.setBackgroundResource(R.drawable.boy_back);
                isFront = false;

                mHeadView.setVisibility(View.INVISIBLE);//头
                mReproductiveView.setVisibility(View.INVISIBLE);//生殖
                mHipView.setVisibility(View.VISIBLE);//臀
                mAbdomenView.setVisibility(View.INVISIBLE);//腹
                mWaistView.setVisibility(View.VISIBLE);//腰
                mChestView.setVisibility(View.INVISIBLE);//胸
            } else { // 切换为男正面
                this.imgMain.setBackgroundResource(R.drawable.boy_front);
                turnSex();
            }
        }
    }


    /**
     * 隐藏所有部位蒙层
     */
    private void hideAllParts() {
        // Alpha 0 hides the highlight drawn in each part image but leaves the view visible, so it
        // still receives taps.
        mHeadView.setImageAlpha(0);
        mNeckView.setImageAlpha(0);
        mChestView.setImageAlpha(0);
        mAbdomenView.setImageAlpha(0);
        mReproductiveView.setImageAlpha(0);
        mLeftLegView.setImageAlpha(0);
        mRightLegView.setImageAlpha(0);
        mRightArmView.setImageAlpha(0);
        mLeftArmView.setImageAlpha(0);
        mWaistView.setImageAlpha(0);
        mHipView.setImageAlpha(0);
    }

    private void showPartSymptomPop(String partId){
        // A tap while the popup is open only closes it and returns; the dismiss listener then
        // clears the highlights.
        if(mPartSymptomPop != null &&  mPartSymptomPop.isShowing()){
            mPartSymptomPop.dismiss();
            return;
        }
        List<PatientPartBean> partList = mStore.getPartList();
        // Nothing is shown until the store holds the part list.
        if(partList == null || partList.size() == 0){
            return;
        }

        PatientPartBean partInfo = null;
        // Takes the first part whose part_id equals the tapped id; if the id is not in the list,
        // partInfo stays null and no popup opens.
        for(PatientPartBean bean : partList){
            if(partId.equals(bean.part_id)){
                partInfo = bean;
                break;
            }
        }

        if(partInfo != null && partInfo.symptomList != null){
            // A part with an empty symptom list opens nothing either, and the earlier popup
            // reference is kept.
            if(partInfo.symptomList.size() == 0){
                return;
            }
            //show symptom pop
            mPartSymptomPop = PopWindowGenerator.createSelectSymptomPop(this, partInfo, new OnItemClickListener<PatientPartSymptomBean>(){
                @Override
                public void onItemClick(int position, PatientPartSymptomBean data) {
                    //symptom item click
                    if(data != null){
                        Intent intent = new Intent(IntelligentActivity.this, SelfTestActivity.class);
                        // The chosen symptom bean goes to SelfTestActivity under the key
                        // symptom_info.
                        intent.putExtra("symptom_info", data);
                        startActivity(intent);
                    }
                }
            });
            mPartSymptomPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // However the popup closes, including the dismiss in onPause, every highlight
                    // is turned off.
                    hideAllParts();
                }
            });
            // The turn button serves only as the anchor for the window; the gravity puts the popup
            // at the right edge, centred vertically, with no offset.
            mPartSymptomPop.showAtLocation(btnTurn, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        }
    }
}
