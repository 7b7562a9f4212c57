/*
 * Pairs whether a day's mood entry exists with a moodValueAtMid flag.
 */
package library.data.entity.calendar

data class MoodStatusEntity(val entryExists : Boolean, val moodValueAtMid: Boolean)
