package app.util;

/**
 * Short "time ago" labels for posts, comments and replies.
 */
public class TimeFormatter {

    private static final long MINUTE = 60L * 1000L;
    private static final long HOUR = 60L * MINUTE;
    private static final long DAY = 24L * HOUR;

    /**
     * " 5 m", " 3 h" or " 2 d" since the millisecond time; "Just now" under a minute or for a time
     * ahead of the device clock; null when there is no time (0 or less).
     */
    public static String getTimeAgo(long time) {
        if (time <= 0) {
            return null;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed < MINUTE) {
            return "Just now";
        } else if (elapsed < HOUR) {
            return " " + elapsed / MINUTE + " m";
        } else if (elapsed < DAY) {
            return " " + elapsed / HOUR + " h";
        }
        return " " + elapsed / DAY + " d";
    }
}
