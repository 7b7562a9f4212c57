package library.data.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoUnit

fun LocalDateTime.sanitize(): LocalDateTime {
    return this.truncatedTo(ChronoUnit.MINUTES)
}

/**
 * Converts a Long (epoch milli) into a LocalDate
 */
fun Long.toLocalDate(): LocalDate {
    // Reads the instant in UTC, not the device zone, so it inverts toUtcMillis; epoch 0 gives the
    // epoch's first day in any zone.
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneOffset.UTC).toLocalDate()
}

/**
 * Converts a LocalDateTime to epoch milli
 */
fun LocalDateTime.toMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Converts a LocalDate to epoch millis at UTC start of day
 */
fun LocalDate.toUtcMillis(): Long {
    return atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}

fun LocalDate.toMillis(): Long {
    // Uses the device zone, so it differs from toUtcMillis by that zone's offset.
    return atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
