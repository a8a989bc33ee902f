/*
 * Builds a title-less Dialog whose content is made in code: a title, a message with a chosen
 * gravity, and a row holding a negative button, then a positive one. Each button is added only
 * when its text is set. Builder collects the strings and listeners and resolves resource ids
 * through its context at once. create() assembles the views and returns the dialog without showing
 * it. A button click dismisses the dialog, then passes the dialog and BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to that button's listener.
 */
package com.torrivio.yzuser.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple alert dialog: title, message and up to two buttons. A button click dismisses the
 * dialog, then calls its listener if one was given.
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        /**
         * Centred unless setMessageTextAlignment replaces it with another Gravity value.
         */
        private int mMessageGravity = Gravity.CENTER;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Resolves the string immediately through the builder's context and delegates to the
         * String overload, as the other resource-id setters do.
         */
        public Builder setTitle(@StringRes int resId) {
            return setTitle(mContext.getString(resId));
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(@StringRes int resId) {
            return setMessage(mContext.getString(resId));
        }

        public Builder setMessageTextAlignment(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        /**
         * The listener may be null; the button then only dismisses.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getString(resId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getString(resId), listener);
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            // Must run before setContentView below, because the platform rejects window feature
            // requests once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16dp in pixels. It pads the sides and top and spaces the message, and pad * 3 (48dp)
            // is each button's height.
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // No bottom padding, so the button row sits on the dialog's lower edge.
            root.setPadding(pad, pad, pad, 0);

            TextView title = new TextView(mContext);
            // A title that was never set leaves this text view empty but still in the layout,
            // taking its line.
            title.setText(mTitle);
            title.setTextColor(Color.BLACK);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            root.addView(title);

            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextColor(Color.DKGRAY);
            message.setTextSize(15);
            message.setGravity(mMessageGravity);
            message.setPadding(0, pad, 0, pad);
            root.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(mContext);
            // Weight 1 each makes the buttons share the row: with both set, each takes half with
            // negative on the left; with one set, it fills the row; with none, the row is empty.
            if (mNegativeText != null) {
                buttons.addView(button(dialog, mNegativeText, Color.GRAY, DialogInterface.BUTTON_NEGATIVE, mNegativeListener),
                        new LinearLayout.LayoutParams(0, pad * 3, 1));
            }
            if (mPositiveText != null) {
                buttons.addView(button(dialog, mPositiveText, Color.rgb(0x13, 0x94, 0xA9), DialogInterface.BUTTON_POSITIVE, mPositiveListener),
                        new LinearLayout.LayoutParams(0, pad * 3, 1));
            }
            root.addView(buttons);

            dialog.setContentView(root);
            return dialog;
        }

        /**
         * which is passed through so a single listener given to both buttons can tell them apart.
         */
        private TextView button(final CommonDialog dialog, String text, int color, final int which,
                                final DialogInterface.OnClickListener listener) {
            TextView button = new TextView(mContext);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so a listener that opens
                    // another dialog finds this one already closed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }
    }
}
