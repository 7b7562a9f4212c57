/*
 * Turns each SubstitutionExtraIntakeViewState into the screen's rows, in this order: date and time
 * input, an error row while the date is in the future, the substitution selector, the amount input
 * with its unit, and the depot switch with its size field. Each row carries a fixed string id so
 * Epoxy can match rows across rebuilds. Clicks, toggles and text changes are not handled here;
 * each one is passed straight to the Listener.
 */
package feature.tracking.substitution.intake.extra

import com.airbnb.epoxy.TypedEpoxyController
import app.intake.IntakeDateInputBindingModel
import app.intake.IntakeErrorRowBindingModel
import app.intake.SubstitutionSelectorBindingModel
import feature.tracking.util.view.SubstitutionAmountInputViewModel
import feature.tracking.util.view.SubstitutionDepotIndicatorViewModel
import intake.R

class SubstitutionExtraIntakeListController(
    private val handler: Listener
) : TypedEpoxyController<SubstitutionExtraIntakeViewState>() {

    /**
     * Implemented by the fragment, which forwards these calls to its view model or to navigation.
     */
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
     * TypedEpoxyController calls this on every setData, and the rows are rebuilt from that state
     * each time.
     */
    override fun buildModels(state: SubstitutionExtraIntakeViewState) {
        // A tap on the date goes to onDateClick, and a tap on the time goes to onDateClear.
        IntakeDateInputBindingModel()
            .idWithKey("date_input")
            .timestamp(state.intakeDateMillis)
            .onDateClicked { handler.onDateClick() }
            .onTimeClicked { handler.onDateClear() }
            .addTo(this)

        // The error row exists only while the intake date is after now.
        if (state.isIntakeDateInFuture) {
            IntakeErrorRowBindingModel()
                .idWithKey("date_error")
                .errorText(R.string.intake_date_error)
                .addTo(this)
        }

        // The predicate is true while no product is chosen, and the selector then shows an empty
        // string. validateInput is passed along with it.
        SubstitutionSelectorBindingModel()
            .setIdText("selector")
            .setHeadlineRes(R.string.substitution_selector_headline)
            .setPredicate(!state.isProductNotEmpty)
            .setValidate(state.validateInput)
            .setSelectorText(if (state.isProductNotEmpty) state.product else "")
            .setOnSelectorClicked { handler.onSelectorClick() }
            .addTo(this)

        // The validation predicate is true while the unit is empty. Every text change is passed on
        // as the raw string.
        SubstitutionAmountInputViewModel()
            .setStringId("amount_input")
            .setTextChangeListener {
                handler.onAmountChanged(it)
            }
            .setActionListener { handler.handleAmountActionClick() }
            .setAmount(state.intakeAmount)
            .setUnit(state.unit)
            .setValidation(state.validateInput)
            .setValidationPredicate(!state.isUnitNotEmpty)
            .addTo(this)

        // The depot size field is shown according to isDepotInput. Toggling the switch reports the
        // new boolean through onDepotToggled.
        SubstitutionDepotIndicatorViewModel()
            .setStringId("depot_switch")
            .setVisibilityChangeListener { value -> handler.onDepotToggled(value) }
            .setDepotSizeVisibility(state.isDepotInput)
            .setDepotSizeChangeListener { handler.onDepotSizeChanged(it) }
            .setDepotSize(state.depotSize)
            .addTo(this)
    }
}
