/*
 * Callback contract handing implementers the TriggerModel of a clicked entry.
 */
package feature.craving

import feature.craving.TriggerCategories.TriggerModel

interface EntryClickListener {
  fun onEntryClick(entry: TriggerModel)
}
