/*
 * Pairs a name with its list of ReasonModel entries.
 */
package app.ui.mood

data class MoodReasonModel(val name: String, val reasonModels: List<ReasonModel>)
