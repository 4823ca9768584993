package lunar;

import java.util.Calendar;

/** Gregorian month facts for the month grid of the calendar. */
public class LunarYearInfo {

    public boolean isLeap(int year) {
        // 1900 is not a leap year, 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Days of the month (1..12; 0 is the December before, 13 the January after). */
    public int daysInMonth(boolean leapYear, int month) {
        // Wraps any month into 1..12: 0 gives 12, 13 gives 1.
        int m = ((month - 1) % 12 + 12) % 12 + 1;
        switch (m) {
            case 2:
                return leapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Weekday of the month's first day, 0 = Sunday: the empty cells before it in the grid. */
    public int startOffset(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so minus one gives 0..6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
