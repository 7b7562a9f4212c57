/*
 * Callback that receives the ReasonModel of an entry the user tapped.
 */
package feature.mood

import app.ui.mood.ReasonModel

interface EntryClickListener {
  fun onEntryClicked(entry: ReasonModel)
}
