package util;

/** Formats a time in ms relative to now (刚刚, x分钟前, ... then the date). */
public class TimeFormatter {

    public String format(long millis) {
        // DateUtils reads any value below 10^11 as seconds, so seconds are accepted here too.
        return DateUtils.formatTime(millis);
    }
}
