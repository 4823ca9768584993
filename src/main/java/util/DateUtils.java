/*
 * Converts server or device times to text. Each long entry point goes through toMillis, and each
 * String entry point goes through parse, which returns null for non-numeric text so that text can
 * be handed back unchanged. Every format call builds its own SimpleDateFormat in the default
 * locale and time zone, so no formatter is shared between threads. The relative formatTime falls
 * back to DATE_FORMAT after a week.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. Times come from the server in seconds and from the device in milliseconds:
 * a value below 10^11 is taken as seconds (10^11 ms is March 1973), anything larger as ms.
 */
public class DateUtils {

    /**
     * Many of these names alias the same few patterns, so changing DATE_FORMAT or
     * DATE_TIME_PATTERN changes every alias built on it.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = DATE_FORMAT;
    public static final String DEFAULT_FORMAT = DATE_FORMAT;
    public static final String DEFAULT_PATTERN = DATE_FORMAT;
    public static final String NEWS_TIME_FORMAT = DATE_FORMAT;
    public static final String NEWS_TIME_PATTERN = DATE_FORMAT;
    public static final String RECOMMEND_TIME_FORMAT = DATE_FORMAT;
    public static final String LIST_FORMAT = DATE_FORMAT;
    public static final String PERIOD_PATTERN = "yyyy.MM.dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DETAIL_FORMAT = DATE_TIME_PATTERN;
    public static final String SHELF_TIME_FORMAT = DATE_TIME_PATTERN;
    public static final String defaultFormat = DATE_TIME_PATTERN;
    public static final String TRADE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String pattern = TRADE_TIME_FORMAT;
    public static final String TIME_FORMAT = "MM-dd HH:mm";
    public static final String GRID_TIME_FORMAT = TIME_FORMAT;
    public static final String LIST_TIME_FORMAT = "HH:mm";
    public static final String dateFormat = "MM月dd日";

    private static final long SECONDS_LIMIT = 100000000000L;

    private static long toMillis(long time) {
        // Math.abs keeps negative second values on the seconds side. 1600000000 becomes
        // 1600000000000 ms, while 1600000000000 is left as it is.
        return Math.abs(time) < SECONDS_LIMIT ? time * 1000L : time;
    }

    /** Number in a string ("1600000000", "1600000000.0"); null when it is not one. */
    private static Long parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                // Decimal text such as "1600000000.9" is truncated toward zero to 1600000000, and
                // the result still passes through toMillis later.
                return (long) Double.parseDouble(time.trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    /** A numeric text is formatted; any other text (already a date) is returned as it is. */
    public static String formatTime(String time, String pattern) {
        Long t = parse(time);
        if (t == null) {
            return time == null ? "" : time;
        }
        return formatTime(t, pattern);
    }

    public static String formatTime(Timestamp timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp);
    }

    public static Date toDate(long time) {
        return new Date(toMillis(time));
    }

    public static Timestamp toTimestamp(long time) {
        return new Timestamp(toMillis(time));
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(toMillis(time));
        // Both Calendars use the default time zone, so "today" means the local calendar day, not
        // the last 24 hours.
        return now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
    }

    /** Time relative to now: 刚刚, x分钟前, x小时前, x天前, then the date. */
    public static String formatTime(long time) {
        long diff = System.currentTimeMillis() - toMillis(time);
        // A time in the future gives a negative diff and so also returns 刚刚.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            // The division truncates: 119 minutes gives 1小时前, and 23h59m gives 23小时前.
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (diff < 7 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        // This passes the original time, not diff, so toMillis runs again inside. A millisecond
        // value is already above the limit and stays unchanged.
        return formatTime(time, DATE_FORMAT);
    }

    public static String formatTime(String time) {
        Long t = parse(time);
        return t == null ? (time == null ? "" : time) : formatTime(t);
    }

    public static String formatTime(Context context, long time) {
        return formatTime(time);
    }

    public static String formatTime(Context context, String time) {
        return formatTime(time);
    }

    /** Seconds left as "HH:mm:ss", with a leading "N天" when a day or more is left. */
    public static String formatCountdown(Context context, long seconds) {
        // Negative input is clamped so that an expired countdown shows 00:00:00.
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long rest = seconds % 86400;
        // 90061 seconds gives days = 1 and rest = 3661, so hms is 01:01:01 and the result is
        // 1天01:01:01.
        String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60);
        return days > 0 ? days + "天" + hms : hms;
    }
}
