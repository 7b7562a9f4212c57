/*
 * Pairs whether a plan or entry exists with whether any substitution was taken.
 */
package library.data.entity.calendar

data class SubstitutionStatusEntity(
    val planOrEntryExists: Boolean,
    val anySubstitutionTaken: Boolean,
)
