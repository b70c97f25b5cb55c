// Stand-in for the B4A runtime (outside code): the DateTime keyword (times as milliseconds since
// 1970, dates written with the pattern set by DateFormat).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    /** The date of ticks written with the current DateFormat. */
    public static String Date(long ticks) {
        return dateFormat.format(new Date(ticks));
    }
}
