/*
 * Builds the Epoxy rows for the substance name list. Each row forwards its click to the listener.
 * An empty list shows a single placeholder row instead.
 */
package feature.statistics.consumption

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.model.EmptySubstanceModel
import app.ui.model.SubstanceNameModel

class SubstanceNameListController(val listener: NameClickListener) :
    TypedEpoxyController<List<SubstanceModel>>() {

    override fun buildModels(data: List<SubstanceModel>) {
        when {
            data.isEmpty() -> createEmptyState()
            else -> createList(data)
        }
    }

    private fun createList(data: List<SubstanceModel>) {
        data.forEach { substanceModel ->
            val substanceNameModel = SubstanceNameModel()
            // The row id is the substance name, so names must be unique within the list.
            substanceNameModel.setIdText(substanceModel.name)
            substanceNameModel.setSubstanceName(substanceModel.name)
            substanceNameModel.setOnNameClickedListener { listener.onNameClicked(it) }
            add(substanceNameModel)
        }
    }

    private fun createEmptyState() {
        val emptyState = EmptySubstanceModel()
        // A fixed id is enough because the placeholder is only ever the sole row.
        emptyState.id("empty_state")
        add(emptyState)
    }

    interface NameClickListener {
        fun onNameClicked(substanceName: String)
    }

}
