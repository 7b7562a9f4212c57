/*
 * Groups mood reason entries under a category name.
 */
package library.data.entity.mood

data class MoodReasonCategory(
        val name: String,
        val entries: List<MoodReasonEntity>
)
