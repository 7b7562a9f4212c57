package de.velrato.checkpoints.preferences

/**
 * Represent a group of participants with a [title], their [names] and a [link].
 */
data class ParticipantLevel(
        val title: String,
        val names: List<String>,
        val link: String
)
