/*
 * Checks phone numbers and amounts with regular expressions and hands masking, shortening and
 * highlighting on to StringUtils.
 */
package appframe.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Input checks and display helpers.
 */
public class CommonUtils {

    public static boolean isMobileNum(String mobile) {
        // Exactly 11 digits, the first 1 and the second 3, 4, 5, 7 or 8: 13812345678 passes,
        // 16812345678 fails; a null mobile throws.
        return mobile.matches("^[1][34578][0-9]{9}$");
    }

    /** An amount in yuan with at most two decimals, e.g. 500 or 88.5. */
    public static boolean isTotleAmt(String amount) {
        return !TextUtils.isEmpty(amount) && amount.matches("^[0-9]+(\\.[0-9]{1,2})?$");
    }

    public static String getHiddenIdCardString(String idCard) {
        // Keeps four characters at each end: an 18-character id becomes 4 characters, 10 stars and
        // 4 characters.
        return StringUtils.hideMiddleString(idCard, 4, 4);
    }

    public static String getShowMoreSubString(TextView textView, String text, float lineWidth, int maxLines, float reserveWidth) {
        return StringUtils.getShowMoreSubString(textView, text, lineWidth, maxLines, reserveWidth);
    }

    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        return StringUtils.getHighLightText(text, color, start, end);
    }
}
