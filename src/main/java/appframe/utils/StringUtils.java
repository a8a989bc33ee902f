package appframe.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Masking, shortening and colouring of display texts.
 */
public class StringUtils {

    /** Keeps the first keepHead and last keepTail characters and stars the rest. */
    public static String hideMiddleString(String str, int keepHead, int keepTail) {
        if (str == null || str.length() <= keepHead + keepTail) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, keepHead));
        for (int i = keepHead; i < str.length() - keepTail; i++) {
            builder.append('*');
        }
        return builder.append(str.substring(str.length() - keepTail)).toString();
    }

    /**
     * Cuts text with "…" so that it fits in maxLines lines of lineWidth pixels in the view's paint,
     * leaving reserveWidth pixels free at the end (room for the "more" arrow).
     */
    public static String getShowMoreSubString(TextView textView, String text, float lineWidth, int maxLines, float reserveWidth) {
        TextPaint paint = textView.getPaint();
        return TextUtils.ellipsize(text, paint, lineWidth * maxLines - reserveWidth, TextUtils.TruncateAt.END).toString();
    }

    /** Colours the characters from start to end. */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
