/*
 * Wraps the search toolbar views of an activity whose layout must already contain the toolbar,
 * input, clear button and back image ids. The constructor looks up the toolbar, input and clear
 * button and installs the toolbar as the support action bar. The other methods pass text, hint,
 * listeners and visibility through to those views. The back-icon overloads all end in the
 * three-argument form, where -1 keeps the current image and the default click handler finishes the
 * activity.
 */
package com.torrivio.yzuser.view.widget;

import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.torrivio.yzuser.R;

/**
 * SearchHeaderBar
 */
public class SearchHeaderBar {

    private Toolbar mToolbar;
    private AppCompatActivity mActivity;

    private EditText mSearchInput;
    private ImageButton mClearBtn;

    public SearchHeaderBar(AppCompatActivity activity) {
        mActivity = activity;
        mToolbar = activity.findViewById(R.id.search_toolbar);
        mActivity.setSupportActionBar(mToolbar);

        mSearchInput = activity.findViewById(R.id.search);
        mClearBtn = activity.findViewById(R.id.search_clear);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        mSearchInput.addTextChangedListener(textWatcher);
    }

    public void setHintText(String hintText) {
        mSearchInput.setHint(hintText);
    }

    public void showClearBtn() {
        mClearBtn.setVisibility(View.VISIBLE);
    }

    public void hideClearBtn() {
        // INVISIBLE keeps the button's layout space, so the input does not shift when the button
        // is hidden.
        mClearBtn.setVisibility(View.INVISIBLE);
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        mClearBtn.setOnClickListener(listener);
    }

    public String getSearchContent() {
        return mSearchInput.getText().toString();
    }

    /**
     * Puts the cursor after the new text; the selection step is skipped for null or empty text.
     */
    public void setSearchContent(String searchContent) {
        mSearchInput.setText(searchContent);
        if(!TextUtils.isEmpty(searchContent)) {
            mSearchInput.setSelection(searchContent.length());
        }
    }

    /**
     * -1 tells the three-argument overload to leave the image as set in the layout.
     */
    public void setDefaultBackIcon() {
        setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    public void setDefaultBackIcon(@DrawableRes int resId) {
        setDefaultBackIcon(resId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Looks up the back image on every call and always makes it visible.
     */
    public void setDefaultBackIcon(@DrawableRes int resId, View.OnClickListener clickListener){
        ImageView backBtn = mActivity.findViewById(R.id.back_img);
        if (resId != -1){
            backBtn.setImageResource(resId);
        }
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(clickListener);
    }
}
