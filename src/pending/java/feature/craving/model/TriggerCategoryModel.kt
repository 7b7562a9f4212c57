/*
 * Groups trigger models under a category name.
 */
package feature.craving.model

data class TriggerCategoryModel(
  val name: String,
  val triggerModels: List<TriggerModel>
)
