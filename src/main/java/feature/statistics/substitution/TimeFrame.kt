/*
 * Closed set of three statistics time frames, each holding two fixed numbers.
 */
package feature.statistics.substitution

sealed class TimeFrame(val days: Int, val position: Long) {
    object LastWeek : TimeFrame(0, 7)

    object LastMonth : TimeFrame(1, 30)

    object LastThreeMonths : TimeFrame(2, 90)
}
