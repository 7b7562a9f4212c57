/*
 * Closed set of singleton choices for what to export: everything, or one of four categories.
 */
package feature.statistics.export

sealed class ExportType {
    object AllExportType : ExportType()
    object CravingExportType : ExportType()
    object MoodExportType : ExportType()
    object ConsumptionExportType : ExportType()
    object SubstitutionExportType : ExportType()
}
