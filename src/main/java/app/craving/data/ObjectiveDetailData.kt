/*
 * Carries an objective's id, title and one day's accomplished flag, or null.
 */
package app.craving.data

data class ObjectiveDetailData(
    val objective_id: Long,
    val title: String,
    val accomplished: Boolean?
)
