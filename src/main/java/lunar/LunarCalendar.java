/*
 * Finds the lunar day of a Gregorian date. It counts days from a fixed base date, subtracts whole
 * lunar years and then months, and places the leap month after the month of the same number. The
 * private helpers read month and year lengths from the packed table, and dayName formats the
 * resulting day. getAnimal and cyclicalName use only modular arithmetic on the year passed in.
 */
package lunar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Chinese lunar calendar for 1900-2049 from the usual year table: bits 4-15 tell which of the
 * twelve months have 30 days, bits 0-3 the leap month (0 = none), bit 16 whether it has 30 days.
 */
public class LunarCalendar {

    /**
     * The helpers index this with year - 1900 and don't check it, so they must only receive years
     * 1900..2049.
     */
    private static final long[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04bd7, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** Leap month of the lunar year of the last date asked for (0 = none). */
    public int leapMonth;

    private static int leapMonthOf(int y) {
        return (int) (LUNAR_INFO[y - 1900] & 0xf);
    }

    private static int leapDays(int y) {
        if (leapMonthOf(y) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // m = 1 tests 0x8000 and m = 12 tests 0x10, so month 1 sits in the highest of the twelve
        // month bits.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) == 0 ? 29 : 30;
    }

    private static int yearDays(int y) {
        // 348 is twelve 29-day months. The loop visits the twelve masks from 0x8000 down to 0x10
        // and adds one day for each 30-day month.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[y - 1900] & i) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    /**
     * Lunar text of a Gregorian date (month 1..12, out-of-range months and days roll over): the
     * lunar day ("初二", "廿五"), or the month name ("正月", "闰四月") on a month's first day.
     * With monthAlways the day text is given on first days too.
     */
    public String getLunarDay(int year, int month, int day, boolean monthAlways) {
        // UTC with cleared fields puts both dates at midnight with no daylight-saving shift, so
        // the difference divides evenly into days.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        // The code treats this date as day one of lunar 1900: an offset of 0 leaves every loop
        // idle and yields 正月.
        base.set(1900, Calendar.JANUARY, 31);
        int offset = (int) ((utc.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

        int lunarYear = 1900;
        int daysOfYear = 0;
        while (lunarYear < 2050 && offset > 0) {
            daysOfYear = yearDays(lunarYear);
            offset -= daysOfYear;
            lunarYear++;
        }
        // For dates before the base date the year loop never runs, so daysOfYear stays 0 and the
        // year becomes 1899, which then returns an empty string.
        if (offset < 0) {
            offset += daysOfYear;
            lunarYear--;
        }
        if (lunarYear < 1900 || lunarYear > 2049) {
            return "";
        }
        leapMonth = leapMonthOf(lunarYear);

        boolean isLeap = false;
        int lunarMonth = 1;
        int daysOfMonth = 0;
        for (; lunarMonth < 13 && offset > 0; lunarMonth++) {
            // With leapMonth 4, the pass for month 5 is rerun as leap month 4. The next pass
            // counts regular month 5, and the check below clears isLeap after it.
            if (leapMonth > 0 && lunarMonth == leapMonth + 1 && !isLeap) {
                // the leap month comes after the month of the same number
                --lunarMonth;
                isLeap = true;
                daysOfMonth = leapDays(lunarYear);
            } else {
                daysOfMonth = monthDays(lunarYear, lunarMonth);
            }
            offset -= daysOfMonth;
            if (isLeap && lunarMonth == leapMonth + 1) {
                isLeap = false;
            }
        }
        // An offset of exactly 0 at the leap boundary is a month's first day. After the leap pass
        // it is regular month leapMonth + 1; after regular leapMonth it is the leap month itself.
        if (offset == 0 && leapMonth > 0 && lunarMonth == leapMonth + 1) {
            if (isLeap) {
                isLeap = false;
            } else {
                isLeap = true;
                --lunarMonth;
            }
        }
        // On overshoot, back up to the month just subtracted and turn offset into the zero-based
        // day inside it.
        if (offset < 0) {
            offset += daysOfMonth;
            --lunarMonth;
        }
        int lunarDay = offset + 1;
        if (lunarDay == 1 && !monthAlways) {
            return (isLeap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月";
        }
        return dayName(lunarDay);
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // day / 10 picks 初, 十 or 廿 for days 1-9, 11-19 and 21-29, so 25 gives 廿五. Days 10, 20 and
        // 30 are handled above because this formula would give them the next prefix.
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }

    /** Zodiac animal of the (Gregorian) year. */
    public String getAnimal(int year) {
        // Adding 12 before the second modulo keeps the index non-negative for years below 4.
        return ANIMALS[((year - 4) % 12 + 12) % 12];
    }

    /** Stem-branch name of the year, e.g. 2024 -> "甲辰". */
    public String cyclicalName(int year) {
        int n = year - 4;
        // For year 3, n = -1, which gives GAN[9] 癸 and ZHI[11] 亥.
        return GAN[(n % 10 + 10) % 10] + ZHI[(n % 12 + 12) % 12];
    }
}
