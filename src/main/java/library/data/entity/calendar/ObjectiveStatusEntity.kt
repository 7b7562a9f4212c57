/*
 * Pairs whether any goal exists with whether all goals were achieved.
 */
package library.data.entity.calendar

data class ObjectiveStatusEntity(
    val goalExists : Boolean,
    val allGoalsAchieved: Boolean
)
