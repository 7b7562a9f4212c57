/*
 * Describes one trigger with its category and whether it is selected; userEntered defaults to
 * false.
 */
package model.craving

data class TriggerModel(val name: String, val category: String, val isSelected: Boolean, val userEntered: Boolean = false)
