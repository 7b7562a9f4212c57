/*
 * A named reason in a category, with selection state and userEntered defaulting false.
 */
package app.ui.mood

data class ReasonModel(val name: String, val category: String, val selected: Boolean, val userEntered: Boolean = false)
