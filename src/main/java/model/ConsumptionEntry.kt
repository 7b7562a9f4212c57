package model

/**
 * One consumption reason as the reason list shows it: its name, the category it belongs to,
 * whether it is selected for the intake, and whether the user entered it.
 */
data class ConsumptionEntry(
    val name: String,
    val category: String,
    val selected: Boolean,
    val userEntered: Boolean = false
)

/**
 * A category of default reasons with its entries.
 */
data class EntryCategory(
    val label: String,
    val entries: List<ConsumptionEntry>
)
