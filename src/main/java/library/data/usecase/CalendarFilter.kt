/*
 * Closed set of calendar filter choices; each is a singleton object, so a when-expression can
 * cover every case exhaustively.
 */
package library.data.usecase

sealed class CalendarFilter {
    object NoFilter : CalendarFilter()
    object CravingFilter : CalendarFilter()
    object ConsumptionFilter : CalendarFilter()
    object MoodFilter : CalendarFilter()
    object SubstitutionFilter : CalendarFilter()
    object ObjectiveFilter : CalendarFilter()
}
