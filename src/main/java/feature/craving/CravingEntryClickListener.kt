/*
 * Callback that receives the TriggerModel a user tapped in a trigger list.
 */
package feature.craving

import model.craving.TriggerModel

interface CravingEntryClickListener {
  fun onEntryClick(entry: TriggerModel)
}
