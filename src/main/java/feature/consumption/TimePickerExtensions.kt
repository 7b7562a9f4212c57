/*
 * Reads a TimePicker's hour and minute through the hour and minute properties on API 23 and later,
 * and through the older currentHour and currentMinute before that.
 */
package feature.consumption

import android.os.Build
import android.widget.TimePicker

@Suppress("deprecation")
val TimePicker.hourCompat : Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.hour
    } else {
        this.currentHour
    }

@Suppress("deprecation")
val TimePicker.minuteCompat : Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.minute
    } else {
        this.currentMinute
    }
