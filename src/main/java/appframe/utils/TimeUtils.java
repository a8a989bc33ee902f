package appframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them (yyyy-MM-dd) and as the screens show them.
 */
public class TimeUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static String getCurrentDate() {
        return dateToStr(new Date());
    }

    /** Today plus the given number of days (negative for earlier days). */
    public static Date addDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String dateToStr(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
    }

    /** Null when the string is not a yyyy-MM-dd date. */
    public static Date strToDate(String str) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDayBefore(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(strToDate(date));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dateToStr(calendar.getTime());
    }

    /** One of 一二三四五六日. */
    public static String getWeekDay(String date) {
        return getWeekDay(strToDate(date));
    }

    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** For example 05月01日. */
    public static String dateToChineseStr(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /** For example 2024年05月01日. */
    public static String dateToChineseStrAll(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }
}
