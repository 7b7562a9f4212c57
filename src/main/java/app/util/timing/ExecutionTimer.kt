/*
 * Times a block on the monotonic clock and reports the elapsed time as fractional milliseconds,
 * either alone or paired with the block's return value.
 */
package app.util.timing

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue

@OptIn(ExperimentalTime::class)
inline fun measureMillis(code: () -> Unit): Double {
	val timeSource = TimeSource.Monotonic.markNow()
	code()
	return timeSource.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}

@OptIn(ExperimentalTime::class)
inline fun <T> measureWithResult(code: () -> T): Pair<T, Double> {
	val (value, duration) = measureTimedValue { code() }
	return value to duration.toDouble(DurationUnit.MILLISECONDS)
}
