/*
 * Epoxy controller that turns each plan intake view state into a fixed list: date and time input,
 * product header, time description, amount input and skip button, in that order. Each user action
 * goes back through Handler, which the fragment implements and forwards to its view model, whose
 * new state rebuilds the list.
 */
package feature.tracking.substitution.intake.plan

import com.airbnb.epoxy.TypedEpoxyController

import feature.tracking.util.view.IntakeInputViewModel

import app.intake.IntakeDateInputBindingModel
import app.intake.IntakeSkipBindingModel
import app.intake.IntakeSubstituteHeaderBindingModel
import app.intake.IntakeTimeDescriptionBindingModel
import app.intake.StringIds

class SubstitutionPlanIntakeListController(private val handler: Handler) :
    TypedEpoxyController<SubstitutionPlanIntakeViewState>() {

    interface Handler {
        fun onDateClick()

        fun onAmountChanged(newAmount: String)

        fun onTimeClick()

        fun onSkipClick()
    }

    private fun buildInputItem(data: SubstitutionPlanIntakeViewState) {
        val inputItem = IntakeInputViewModel()
        // Fixed ids let Epoxy compare rebuilds and update rows in place; each id has to be unique
        // within this controller.
        inputItem.id("intake_input")
        inputItem.setValidation(data.isValidateInput)
        inputItem.setMedicineType(data.medicineType)
        inputItem.setAmountString(data.formatIntakeAmount())
        inputItem.setTextEmptyError(StringIds.error_empty_amount)
        // isValidateInput decides whether validation shows, isAmountZero is the condition given to
        // the row, and the empty-amount text is its error message.
        inputItem.setValidationPredicate(data.isAmountZero)
        // Every edit goes to the handler, so typing triggers a new state and a rebuild of these
        // models.
        inputItem.setTextChangeListener { handler.onAmountChanged(it) }
        add(inputItem)
    }

    override fun buildModels(data: SubstitutionPlanIntakeViewState) {
        val dateItem = IntakeDateInputBindingModel()
        dateItem.id("date_input")
        dateItem.timestamp(data.intakeTimestamp)
        dateItem.onDateClicked { handler.onDateClick() }
        dateItem.onTimeClicked { handler.onTimeClick() }
        add(dateItem)

        val headerItem = IntakeSubstituteHeaderBindingModel()
        headerItem.id("substitute_header")
        headerItem.product(data.product)
        add(headerItem)

        val descriptionItem = IntakeTimeDescriptionBindingModel()
        descriptionItem.id("time_description")
        // The description runs from the scheduled time as start to the chosen intake time as end.
        descriptionItem.endTimestamp(data.intakeTimestamp)
        descriptionItem.startTimestamp(data.scheduleTimestamp)
        add(descriptionItem)

        buildInputItem(data)

        val controlItem = IntakeSkipBindingModel()
        controlItem.id("skip_button")
        controlItem.onSkipClicked { handler.onSkipClick() }
        add(controlItem)
    }
}
