/*
 * Fixed day spans that a statistics diagram can cover.
 */
package feature.statistics.substitution

enum class DiagramTimeframe(val days: Long) {
    SEVEN_DAYS(7),
    FOUR_TEEN_DAYS(14),
    THIRTY_DAYS(30),
    NINETY_DAYS(90)
}
