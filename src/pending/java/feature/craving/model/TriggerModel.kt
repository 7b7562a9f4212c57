/*
 * Describes one trigger's name, category and selection; userEntered defaults to false.
 */
package feature.craving.model

data class TriggerModel(
  val name: String,
  val category: String,
  val selected: Boolean,
  val userEntered: Boolean = false
)
