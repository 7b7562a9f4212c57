/*
 * Adds a search entry model, configured by the caller's block, to the collector.
 */
package library.core.views.search

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.searchEntryView(modelInitializer: SearchEntryViewModelBuilder.() -> Unit) {
    add(SearchEntryViewModel_().apply { modelInitializer() })
}
