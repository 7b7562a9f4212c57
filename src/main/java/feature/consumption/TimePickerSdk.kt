/*
 * Reads a TimePicker's hour and minute through the getter that matches the running Android
 * version.
 */
package feature.consumption

import android.os.Build
import android.widget.TimePicker

/**
 * API 23 (M) and above use hour; older versions use currentHour.
 */
fun TimePicker.getHourSdkAware(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) hour else currentHour

fun TimePicker.getMinuteSdkAware(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) minute else currentMinute
