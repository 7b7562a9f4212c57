package feature.calendar

import library.data.usecase.CalendarFilter

/**
 * A data structure describing the various indicators that need to be shown on a day
 * @param activeFilter the filters currently enabled
 * @param showSubstitution shows the substitution indicator
 * @param fillSubstitution [showSubstitution] required; fills the substitution indicator
 * @param showMood shows the mood indicator
 * @param fillMood [showMood] required; fills the mood indicator
 * @param showConsumption shows the consumption indicator
 * @param fillConsumtpion [showConsumption] required; fills the consumption indicator
 * @param showCraving shows the craving indicator
 * @param fillCraving [showCraving] required; fills the craving indicator
 * @param showObjective shows the objective indicator
 * @param fillObjective [showObjective] required; fills the objective indicator
 */
data class EntryDayStatus(
    val activeFilter: CalendarFilter,
    val showSubstitution: Boolean,
    val fillSubstitution: Boolean,
    val showMood: Boolean,
    val fillMood: Boolean,
    val showConsumption: Boolean,
    val fillConsumtpion: Boolean,
    val showCraving: Boolean,
    val fillCraving: Boolean,
    val showObjective: Boolean,
    val fillObjective: Boolean
)
