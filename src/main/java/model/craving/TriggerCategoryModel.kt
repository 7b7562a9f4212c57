/*
 * Pairs a category name with the trigger models listed under it.
 */
package model.craving

data class TriggerCategoryModel(val  name: String, val triggerModels: List<TriggerModel>)
