package appframe.utils;

import java.util.Date;

/**
 * The same date helpers as TimeUtils, under the name some callers use.
 */
public class DateUtils {
    public static String getCurrentDate() {
        return TimeUtils.getCurrentDate();
    }

    public static Date addDay(int days) {
        return TimeUtils.addDay(days);
    }

    public static String dateToStr(Date date) {
        return TimeUtils.dateToStr(date);
    }
}
