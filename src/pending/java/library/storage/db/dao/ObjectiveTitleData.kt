package library.storage.db.dao

/**
 * objective_id must name the primary key of objectives so Room can find the row to update.
 */
data class ObjectiveTitleData(
    val objective_id: Long,
    val title: String
)
