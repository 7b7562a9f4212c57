/*
 * Pairs whether a day's consumption entry exists with an abstinence flag.
 */
package library.data.entity.calendar

data class ConsumptionStatusEntity (
    val entryExists : Boolean,
    val isAbstinence: Boolean
)
