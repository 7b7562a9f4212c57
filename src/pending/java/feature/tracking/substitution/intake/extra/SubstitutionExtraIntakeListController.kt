package feature.tracking.substitution.intake.extra

import com.airbnb.epoxy.TypedEpoxyController
import feature.tracking.util.view.SubstitutionAmountInputViewModel_
import feature.tracking.util.view.SubstitutionDepotIndicatorViewModel_
import intake.IntakeDateInputBindingModel_
import intake.IntakeErrorRowBindingModel_
import intake.R
import intake.SubstitutionSelectorBindingModel_

/**
 * Turns each view state into the screen's rows. setData on this controller triggers buildModels.
 */
class SubstitutionExtraIntakeListController(
    private val handler: Listener
) : TypedEpoxyController<SubstitutionExtraIntakeViewState>() {

    interface Listener {
        fun onDateClick()
        fun onAmountChanged(newAmount: String)
        fun onDateClear()
        fun onDepotSizeChanged(cm: String)
        fun onDepotToggled(visibility: Boolean)
        fun handleAmountActionClick()
        fun onSelectorClick()
    }

    /**
     * Ids must stay stable and unique so Epoxy can diff rows between rebuilds.
     */
    override fun buildModels(state: SubstitutionExtraIntakeViewState) {
        IntakeDateInputBindingModel_()
            .id("date_input")
            .timestamp(state.intakeDateMillis)
            .onDateClicked { handler.onDateClick() }
            .onTimeClicked { handler.onDateClear() }
            .addTo(this)

        // The error row exists only while the intake date is before now.
        if (state.isIntakeDateBeforeNow()) {
            IntakeErrorRowBindingModel_()
                .id("date_error")
                .errorText(R.string.intake_date_error)
                .addTo(this)
        }

        // predicate is true when no product is chosen, and the selector text is then blank.
        SubstitutionSelectorBindingModel_()
            .id("selector")
            .headlineRes(R.string.substitution_selector_headline)
            .predicate(!state.isProductNotEmpty())
            .validate(state.validateInput)
            .selectorText(if (state.isProductNotEmpty()) state.product else "")
            .onSelectorClicked { handler.onSelectorClick() }
            .addTo(this)

        SubstitutionAmountInputViewModel_()
            .id("amount_input")
            .textChangeListener {
                handler.onAmountChanged(it)
            }
            .actionListener { handler.handleAmountActionClick() }
            .amount(state.intakeAmount)
            .unit(state.unit)
            .validation(state.validateInput)
            .validationPredicate(!state.isUnitNotEmpty())
            .addTo(this)

        SubstitutionDepotIndicatorViewModel_()
            .id("depot_switch")
            .visibilityChangeListener { value -> handler.onDepotToggled(value) }
            .depotSizeVisibility(state.isDepotInput())
            .depotSizeChangeListener { handler.onDepotSizeChanged(it) }
            .depotSize(state.depotSize)
            .addTo(this)
    }
}
