/*
 * Pairs whether a day's craving entry exists with a cravingBelowMid flag.
 */
package library.data.entity.calendar

data class CravingStatusEntity (val entryExists : Boolean, val cravingBelowMid : Boolean)
