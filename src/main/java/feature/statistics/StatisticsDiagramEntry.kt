package feature.statistics

/**
 * A sealed class holding the entry types used as diagram data.
 */
sealed class StatisticsDiagramEntry {
    // The last constructor argument is accepted but not kept.
    class BarItem(val substance: String, val values: Array<Float?>, val timestamp: Long, total: Double) :
        StatisticsDiagramEntry()

    /**
     * Not a data class, so equality is by identity, unlike CravingDiagramEntry and
     * SubstitutionDiagramEntry.
     */
    class DistributionEntry(val name: String, val count: Int) : StatisticsDiagramEntry()

    class MoodCount(val name: String, val count: Int) : StatisticsDiagramEntry()

    data class CravingDiagramEntry(val triggerName: String, val percentage: Float) : StatisticsDiagramEntry()

    data class SubstitutionDiagramEntry(val amount: Double, val timestamp: Long) : StatisticsDiagramEntry()
}
