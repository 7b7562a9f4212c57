/*
 * Holds the text of one imprint row; title is null when the row has none.
 */
package de.velrato.checkpoints.preferences

data class ImprintInfo(
    val header: String,
    val title: String?,
    val info: String
)
