/*
 * Sets the title, back icon and right image or text of a header whose views carry the header_bar
 * ids, looking each view up by id on every call. The one-argument constructor searches the
 * activity's whole window through its decor view. The two-argument constructor limits the lookups
 * to the given root. If an id is absent from the root, the lookup yields null and the setter
 * throws.
 */
package com.torrivio.yzuser.view.widget;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.yzuser.R;

/**
 * The title bar of layout/header_bar: back icon, title, and a right image or text.
 */
public class HeaderBar {

    /**
     * Used to finish() in the default back action and to resolve string resources.
     */
    private AppCompatActivity mActivity;
    private View mRoot;

    public HeaderBar(AppCompatActivity activity) {
        // The decor view holds the whole window, so the lookups find the header once the
        // activity's content view is set.
        this(activity, activity.getWindow().getDecorView());
    }

    public HeaderBar(AppCompatActivity activity, View root) {
        mActivity = activity;
        mRoot = root;
    }

    public void setTitle(CharSequence title) {
        ((TextView) mRoot.findViewById(R.id.toolbar_title)).setText(title);
    }

    public void setTitle(@StringRes int resId) {
        ((TextView) mRoot.findViewById(R.id.toolbar_title)).setText(resId);
    }

    /**
     * Passes -1 to keep the layout's drawable and makes the icon close the activity.
     */
    public void setDefaultBackIcon() {
        setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    public void setDefaultBackIcon(@DrawableRes int resId, View.OnClickListener clickListener) {
        ImageView backBtn = mRoot.findViewById(R.id.back_img);
        // -1 keeps the drawable set in the layout.
        if (resId != -1) {
            backBtn.setImageResource(resId);
        }
        // Visibility and listener are set on every call, so a later call replaces the earlier
        // click action.
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(clickListener);
    }

    /**
     * GONE removes the icon's space from the layout, unlike INVISIBLE.
     */
    public void setBackImgInVisible() {
        mRoot.findViewById(R.id.back_img).setVisibility(View.GONE);
    }

    public void setRightImage(@DrawableRes int resId, View.OnClickListener clickListener) {
        ImageView rightImg = mRoot.findViewById(R.id.toolbar_right_img);
        rightImg.setImageResource(resId);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(clickListener);
    }

    public void setRightText(@StringRes int resId, View.OnClickListener clickListener) {
        // Resolves the string through the activity and delegates to the String overload.
        setRightText(mActivity.getString(resId), clickListener);
    }

    public void setRightText(String text, View.OnClickListener clickListener) {
        TextView rightText = mRoot.findViewById(R.id.toolbar_right_text);
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(clickListener);
    }
}
