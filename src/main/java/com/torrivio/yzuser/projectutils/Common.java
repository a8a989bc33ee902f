/*
 * Picks a random resource id for backgrounds. getRadomBg returns one of eight R.color ids, and
 * getRandomBgDrawable returns one of eight circle R.drawable ids. Both draw a number from 1 to 8
 * and map it through a switch to the matching array slot, creating a new Random on each call. The
 * results are resource ids, so callers must resolve them through Android resources rather than use
 * them directly as colour values.
 */
package com.torrivio.yzuser.projectutils;

import com.torrivio.yzuser.R;

import java.util.Random;

public class Common {
    static int[] colors = {
            R.color.symptom_color1
            , R.color.symptom_color2
            , R.color.symptom_color3
            , R.color.symptom_color4
            , R.color.symptom_color5
            , R.color.symptom_color6
            , R.color.symptom_color7
            , R.color.symptom_color8
    };

    static int[] drawables = {
            R.drawable.shape_circle_image1
            , R.drawable.shape_circle_image2
            , R.drawable.shape_circle_image3
            , R.drawable.shape_circle_image4
            , R.drawable.shape_circle_image5
            , R.drawable.shape_circle_image6
            , R.drawable.shape_circle_image7
            , R.drawable.shape_circle_image8
    };

    public static int getRadomBg() {
        int bg = colors[0];
        Random ra = new Random();
        // nextInt(8) gives 0 to 7, so radom is 1 to 8 and case n picks slot n-1. For example, a
        // draw of 4 gives radom 5 and colors[4]. The default branch is never reached, and adding a
        // ninth colour needs this bound changed as well.
        int radom = ra.nextInt(8) + 1;
        switch (radom) {
            case 1:
                bg = colors[0];
                break;

            case 2:
                bg = colors[1];
                break;

            case 3:
                bg = colors[2];
                break;

            case 4:
                bg = colors[3];
                break;

            case 5:
                bg = colors[4];
                break;

            case 6:
                bg = colors[5];
                break;

            case 7:
                bg = colors[6];
                break;

            case 8:
                bg = colors[7];
                break;

            default:
                bg = colors[0];
                break;
        }
        return bg;
    }

    public static int getRandomBgDrawable() {
        int bg = drawables[0];
        Random ra = new Random();
        // Same mapping as getRadomBg: a draw of 0 gives radom 1 and drawables[0].
        int radom = ra.nextInt(8) + 1;
        switch (radom) {
            case 1:
                bg = drawables[0];
                break;

            case 2:
                bg = drawables[1];
                break;

            case 3:
                bg = drawables[2];
                break;

            case 4:
                bg = drawables[3];
                break;

            case 5:
                bg = drawables[4];
                break;

            case 6:
                bg = drawables[5];
                break;

            case 7:
                bg = drawables[6];
                break;

            case 8:
                bg = drawables[7];
                break;

            default:
                bg = drawables[0];
                break;
        }
        return bg;
    }

}
