/*
 * An EditText limited to numeric input and at most LENGTH characters. It calls the listener with
 * the full text whenever a change leaves exactly six characters.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input of a 6-digit SMS code; tells the listener once all digits are typed.
 */
public class InputPasswordView extends EditText {

    private static final int LENGTH = 6;

    private onPasswordListener mListener;

    public InputPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters from XML, such as a maxLength, with this single length
        // filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    /**
     * Returns the current text, which may have fewer than six digits.
     */
    public String getPasswordString() {
        return getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that ends at six characters, so deleting a digit and retyping it
        // fires again; mListener stays null until setComparePassword is called.
        if (mListener != null && text.length() == LENGTH) {
            mListener.inputFinished(text.toString());
        }
    }

    public interface onPasswordListener {
        void inputFinished(String inputPassword);
    }
}
