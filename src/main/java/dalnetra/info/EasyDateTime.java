/*
 * Formats the current moment as separate date and time strings, using the default locale's
 * DateFormat instances at their default style.
 */
package dalnetra.info;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EasyDateTime {

    public EasyDateTime(Context context) {
    }

    public final String getDate() {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Each call reads a fresh Calendar, so calling getDate and then getTime2 can straddle
     * midnight.
     */
    public final String getTime2() {
        DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());
    }

}
