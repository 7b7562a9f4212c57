/*
 * Defines the closed set of points that the statistics diagrams plot: consumption and substitution
 * amounts per timestamp, craving occurrences per trigger name, mood occurrence counts per name,
 * and craving or mood values over time.
 */
package feature.statistics

/**
 * Being sealed, a when over DiagramEntry can list these six subclasses exhaustively without an
 * else branch.
 */
sealed class DiagramEntry {

    data class SubstanceConsumptionDiagramEntry(
        val timestamp: Long,
        val substanceNames: Array<String>,
        val amountValues: FloatArray,
    ): DiagramEntry()

    data class SubstitutionDiagramEntry(
        val amount: FloatArray,
        val timestamp: Long,
    ): DiagramEntry()

    data class CravingDiagramEntry(
        val triggerName: String,
        val occurrence: Float,
    ): DiagramEntry()

    data class CravingProgressionEntry(
        val timestamp: Long,
        val craving: Float
    ): DiagramEntry()

    data class MoodDiagramEntry(
        val name: String,
        val occurrence: Int
    ): DiagramEntry()

    data class MoodProgressionEntry(
        val timestamp: Long,
        val mood: Float
    ): DiagramEntry()
}
