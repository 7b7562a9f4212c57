/*
 * Builds the Epoxy rows for a consumption input screen from a ConsumptionInputViewState: a
 * date/time row, an error row when the date is in the future, then rows for each consumption
 * entry. Each entry gets a substance selector, and only when hasSubstanceName() is true also
 * delivery, amount, a reason headline, an add-reason button and one row per chosen reason. The
 * controller keeps no state: every click or text edit goes to a constructor callback, mostly with
 * the entry's list index, and the owner must pass fresh data to rebuild.
 */
package feature.consumption

import com.airbnb.epoxy.TypedEpoxyController
import library.core.views.AddActionButtonModel_
import library.core.views.HorizontalDividerViewModel_
import library.data.entity.substance.ConsumptionReasonEntity
import library.data.util.toMillis
import app.substance.epoxy.DeliverySelectorModel
import app.substance.epoxy.SubstanceAmountModel
import app.substance.epoxy.SubstanceSelectorModel

/**
 * The Int passed to the index-based callbacks is the entry's position in consumptionInformation,
 * so callers must resolve it against the same list that was last rendered.
 */
class ConsumptionInputListController(
    val onDateClicked: () -> Unit,
    val onTimeClicked: () -> Unit,
    private val onSearchButtonClicked: (Int) -> Unit,
    private val onDeliverySelectorClicked: (Int) -> Unit,
    private val onUnitSelectorClicked: (Int) -> Unit,
    private val onAmountChangedListener: (Int, String) -> Unit,
    private val onAddConsumptionClicked: () -> Unit,
    private val onRemoveClicked: (Int) -> Unit,
    val onSearchAndAddButtonClicked: (Int) -> Unit,
    val onRemoveTriggerEntryClicked: (Int, ConsumptionReasonEntity) -> Unit
) : TypedEpoxyController<ConsumptionInputViewState>() {

    /**
     * Model ids embed the entry index so each entry's rows keep distinct, stable ids across
     * rebuilds.
     */
    override fun buildModels(state: ConsumptionInputViewState) {

        DateInputModel().apply {
            id("date")
            setTimestamp(state.eventDateTime.toMillis())
            setDateClickListener { _ -> onDateClicked.invoke() }
            setTimeClickListener { _ -> onTimeClicked.invoke() }
        }.also { add(it) }

        // The error row is placed directly under the date row and only appears while isInFuture is
        // set.
        if (state.isInFuture)
            ErrorRowModel().apply {
                id("date_error")
                setErrorText(R.string.date_error)
            }.also { add(it) }

        state.consumptionInformation.forEachIndexed { index, consumption ->
            SubstanceSelectorModel().apply {
                id("selector_$index")
                index(index)
                selectorText(consumption.substanceName)
                // This callback forwards the value the selector model reports, while the other row
                // callbacks capture the loop index directly.
                selectedListener { onSearchButtonClicked.invoke(it) }
                // The remove control is hidden on the first entry (index 0), so the list cannot be
                // emptied from here.
                showDeleted(index > 0)
                onRemoveClicked(onRemoveClicked)
            }.also { add(it) }

            if (consumption.hasSubstanceName()) {

                DeliverySelectorModel().apply {
                    id("delivery_$index")
                    selectorText(consumption.deliveryMethod)
                    callback { onDeliverySelectorClicked.invoke(index) }
                }.also { add(it) }

                SubstanceAmountModel().apply {
                    id("amount_$index")
                    callback { onUnitSelectorClicked.invoke(index) }
                    stringChangeListener { text -> onAmountChangedListener.invoke(index, text) }
                    amountString(consumption.amount)
                    unitString(consumption.unit)
                }.also { add(it) }

                ConsumptionReasonHeadlineModel().apply {
                    id("add_headline_$index")
                }.also { add(it) }

                ConsumptionReasonAddModel().apply {
                    id("add_button_$index")
                    onAddEntryClicked { _ -> onSearchAndAddButtonClicked.invoke(index) }
                }.also { add(it) }

                consumption.reason.forEach { consumptionReasonEntity ->
                    ConsumptionReasonSelectedModel().apply {
                        // For example, entry 2 with a reason named A in category B gets the id
                        // "2_A_B".
                        id("${index}_${consumptionReasonEntity.name}_${consumptionReasonEntity.category}")
                        entry(consumptionReasonEntity)
                        // The reason is read back from the clicked model rather than from the loop
                        // variable.
                        onRemoveEntryClicked { model, _, _, _ ->
                            onRemoveTriggerEntryClicked.invoke(index, model.entry())
                        }
                    }.also { add(it) }

                }

                // The spacers and add-consumption button follow only the last entry, and only when
                // that entry has a substance name; otherwise a divider separates it from the next
                // entry.
                if (index == state.consumptionInformation.lastIndex) {

                    // add 3 extra blank items to the bottom
                    ConsumptionHeaderSpacerModel().apply {
                        id("add_button_spacer_1")
                    }.also { add(it) }
                    ConsumptionHeaderSpacerModel().apply {
                        id("add_button_spacer_2")
                    }.also { add(it) }
                    ConsumptionHeaderSpacerModel().apply {
                        id("add_button_spacer_3")
                    }.also { add(it) }

                    AddActionButtonModel_().apply {
                        // The id includes the last index, so it changes whenever an entry is added
                        // or removed.
                        id("add_consumption_$index")
                        onAddButtonClicked { onAddConsumptionClicked.invoke() }
                        label(R.string.add_consumption)
                    }.also { add(it) }

                } else {
                    HorizontalDividerViewModel_().apply {
                        id("divider_$index")
                    }.also { add(it) }
                }
            }
        }
    }


}
