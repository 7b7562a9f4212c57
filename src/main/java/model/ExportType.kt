package model

/**
 * What to export; each maps to one export use case.
 */
enum class ExportType {
    All,
    Craving,
    Mood,
    Consumption,
    Substitution
}
