/*
 * A mood reason that names its category as text; userEntered defaults to false.
 */
package library.data.entity.mood

data class MoodReasonEntity(
        val name: String,
        val category: String,
        val userEntered: Boolean = false
)
