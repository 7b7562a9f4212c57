/*
 * One reason with its category and selection state; userEntered marks reasons a user typed in,
 * false by default.
 */
package feature.mood.model

data class ReasonModel(
    val name: String,
    val category: String,
    val selected: Boolean,
    val userEntered: Boolean = false
)
