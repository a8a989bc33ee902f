/*
 * Edits one text value for the caller and returns it as the "change_info_new" extra with
 * RESULT_OK. The caller supplies a title and a starting value; the title becomes the header and
 * the hint, and the name title also caps input at 10 characters. Save returns the text only when
 * it is non-empty and differs from the starting value; otherwise the activity finishes with no
 * result set. Back with such a pending change asks in a dialog whether to save. The delete button,
 * shown only while the field has text, clears the field.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class MineInfoChangeActivity extends AppCompatActivity {

    @BindView(R.id.et_personal_info)
    EditText mChangeInfoEt;

    @BindView(R.id.delete_btn)
    ImageView mDeleteBtn;

    @BindView(R.id.tx_limit)
    TextView mTxLimit;

    /**
     * The starting value that both save and back compare against. It is null if the caller omits
     * the extra.
     */
    String mOriginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_mine_info_change);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        // The back icon goes through onBackPressed, so the unsaved-change dialog covers the header
        // button as well as the system back key.
        header.setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.setRightText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String changeInfo = mChangeInfoEt.getText().toString();
                // Empty or unchanged text finishes with no result, so the caller sees a cancel.
                // For example, starting value "Li" saved as "Li" returns nothing.
                if (!TextUtils.isEmpty(changeInfo)) {
                    if (!changeInfo.equals(mOriginInfo)) {
                        // save new info.
                        Intent intent = new Intent();
                        intent.putExtra("change_info_new", changeInfo);
                        setResult(RESULT_OK, intent);
                    }
                }

                finish();
            }
        });

        String title = getIntent().getStringExtra("change_info_title");
        mOriginInfo = getIntent().getStringExtra("change_info_origin");

        header.setTitle(title);
        mChangeInfoEt.setHint("请输入" + title);
        // The text is set before the watcher is attached, so the button visibility for the
        // starting text is set directly below instead.
        mChangeInfoEt.setText(mOriginInfo);

        if (TextUtils.isEmpty(mOriginInfo)) {
            mDeleteBtn.setVisibility(View.GONE);
        } else {
            mDeleteBtn.setVisibility(View.VISIBLE);
        }

        if ("姓名".equals(title)){
            // LengthFilter(10) stops edits that would make the text longer than 10 characters. The
            // label shows that limit through the tx_limit string.
            mChangeInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            mTxLimit.setText(getString(R.string.tx_limit, "10"));
        }

        mChangeInfoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the delete button in step with the text: hidden when the field is empty,
                // visible otherwise.
                if (TextUtils.isEmpty(s.toString())) {
                    mDeleteBtn.setVisibility(View.GONE);
                } else {
                    mDeleteBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.delete_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_btn:
                // Clearing the field goes through the watcher above, which then hides the button.
                mChangeInfoEt.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog appears only for non-empty, changed text. A cleared field exits at once with
        // no result, as does unchanged text. Both dialog buttons finish, but only save sets the
        // result.
        final String changeInfo = mChangeInfoEt.getText().toString();
        if (!TextUtils.isEmpty(changeInfo)) {
            if (!changeInfo.equals(mOriginInfo)) {
                // do changed, check before quit.
                CommonDialog dialog = new CommonDialog.Builder(this).setTitle("温馨提示").setMessage("是否保存本次编辑")
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // save new info.
                                Intent intent = new Intent();
                                intent.putExtra("change_info_new", changeInfo);
                                setResult(RESULT_OK, intent);

                                finish();
                            }
                        }).setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                finish();
                            }
                        }).create();
                dialog.show();
                return;
            }
        }

        finish();
    }
}
