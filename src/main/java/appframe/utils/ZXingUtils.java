/*
 * Encodes text as a CODE_128 bar matrix with ZXing, copies it pixel by pixel into a white ARGB
 * bitmap and, if asked, draws the text centred below the bars.
 */
package appframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * CODE_128 barcodes.
 */
public class ZXingUtils {

    /**
     * A width x height barcode of content; with displayCode the content is written under the bars.
     * Null when content cannot be encoded (e.g. empty).
     */
    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean displayCode) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        // The text strip takes 1.5 times the text size: at 14sp on a density-2 screen textSize is
        // 28px, so a 200px image gets 158px of bars.
        int barHeight = displayCode ? height - (int) (textSize * 1.5f) : height;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, barHeight);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Rows are stored one after another, so pixel (x, y) sits at index y*width+x.
        int[] pixels = new int[width * barHeight];
        for (int y = 0; y < barHeight; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The white fill also covers the strip below the bars, which setPixels leaves untouched.
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, barHeight);
        if (displayCode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits 0.3 textSize above the bottom edge, 8.4px in the example above.
            new Canvas(bitmap).drawText(content, width / 2f, height - textSize * 0.3f, paint);
        }
        return bitmap;
    }
}
