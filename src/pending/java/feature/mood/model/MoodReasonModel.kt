/*
 * Pairs a name with its list of reason models, forming one group of reasons.
 */
package feature.mood.model

data class MoodReasonModel(
    val name: String,
    val reasonModels: List<ReasonModel>
)
