package feature.tracking.substitution.planning

import android.content.Context
import feature.tracking.util.view.DelayableTypedEpoxyController
import feature.tracking.util.view.scheduleItem
import feature.tracking.util.view.unitInput
import app.intake.StringIds
import intake.addButton
import intake.scheduleHeader
import intake.substitutionSelector

/**
 * Epoxy controller showing the substitution schedule.
 */
class SubstitutionSelectionController(
  private val ctx: Context,
  val searchFieldClickListener: () -> Unit,
  val onAddItemClicked: () -> Unit,
  val onRemoveItemClicked: (String) -> Unit,
  val onAmountChanged: (String, String) -> Unit,
  val onTimeSelectionClicked: (String) -> Unit,
  val onUnitTypeClicked: () -> Unit
) : DelayableTypedEpoxyController<SubstitutionSelectionViewState>() {
  override fun buildModels(data: SubstitutionSelectionViewState) {
    substitutionSelector {
      id("selector")
      headlineRes(StringIds.substitutionSchedule)
      predicate(!data.selectedProduct.isProductSet)
      validate(data.isValidateInput)
      // With no product set, the selector shows empty text and the predicate is true.
      if (data.selectedProduct.isProductSet) selectorText(data.selectedProduct.product) else selectorText("")
      onSelectorClicked { searchFieldClickListener() }
    }

    // Until a product is chosen, the list holds only the selector. Unit, header, rows and the add
    // button appear after a product is selected.
    if (data.selectedProduct.isProductSet) {

      unitInput {
        id("unit_input")
        unit(data.selectedProduct.medicineType)
        clickAction(onUnitTypeClicked)
      }

      scheduleHeader {
        id("scheduleHeader")
        scheduleHeaderText(ctx.getString(StringIds.schedule, data.selectedProduct.product))
      }

      data.selectedTimes.forEachIndexed { index, scheduleItem ->
        scheduleItem {
            // modelId is both the Epoxy id and the key passed to every callback. It must therefore
            // be unique and stable across rebuilds.
            id(scheduleItem.modelId)
            medicineType(data.selectedProduct.medicineType)
            textInput(scheduleItem.amountText)
            onTextChanged { text -> onAmountChanged(scheduleItem.modelId, text.toString()) }
            scheduleModel(scheduleItem)
            validate(data.isValidateInput)
            // The first row's remove button is enabled only when hasMultipleTimes is set, while
            // every later row always gets one. For example, with three rows and hasMultipleTimes
            // false, rows 1 and 2 are removable and row 0 is not.
            buttonEnabled(index > 0 || data.hasMultipleTimes)
            onRemoveItemClicked { _, _, _, _ -> onRemoveItemClicked(scheduleItem.modelId) }
            onTimeSelectionClicked { _, _, _, _ -> onTimeSelectionClicked(scheduleItem.modelId) }
        }
      }

      addButton {
        id("addButton")
        onAddScheduleItem { onAddItemClicked() }
      }
    }
  }
}
