/*
 * Builds the Epoxy model list for the substitution schedule screen from a
 * SubstitutionSelectionViewState. The product selector always appears; once a product is set, it
 * is followed by a unit input, a schedule header naming the product, one schedule item per
 * selected time and an add button. User actions are not handled here: each model's callback
 * forwards to a function passed into the constructor, and schedule items are identified by their
 * modelId.
 */
package feature.tracking.substitution.planning

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import feature.tracking.util.view.scheduleItem
import feature.tracking.util.view.unitInput
import app.intake.StringIds
import app.intake.addButton
import app.intake.scheduleHeader
import app.intake.substitutionSelector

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
) : TypedEpoxyController<SubstitutionSelectionViewState>() {
  override fun buildModels(data: SubstitutionSelectionViewState) {
    substitutionSelector {
      withIdText("selector")
      setHeadlineRes(StringIds.substitutionSchedule)
      // setPredicate receives true only while no product is set.
      setPredicate(!data.selectedProduct.isProductSet())
      setValidate(data.validateInput)
      // Without a product the selector shows an empty string rather than whatever product
      // currently holds.
      if (data.selectedProduct.isProductSet()) setSelectorText(data.selectedProduct.product) else setSelectorText("")
      setOnSelectorClicked { searchFieldClickListener() }
    }

    if (data.selectedProduct.isProductSet()) {

      unitInput {
        idText("unit_input")
        unit(data.selectedProduct.medicineType)
        clickAction(onUnitTypeClicked)
      }

      scheduleHeader {
        withIdText("scheduleHeader")
        setScheduleHeaderText(ctx.getString(StringIds.schedule, data.selectedProduct.product))
      }

      data.selectedTimes.forEachIndexed { index, scheduleItem ->
        scheduleItem {
            // modelId serves as the Epoxy id, so each row keeps its identity across rebuilds, and
            // the same id is what the amount, remove and time callbacks report.
            idText(scheduleItem.modelId)
            medicineType(data.selectedProduct.medicineType)
            textInput(scheduleItem.amountText)
            onTextChanged { text -> onAmountChanged(scheduleItem.modelId, text.toString()) }
            scheduleModel(scheduleItem)
            validate(data.validateInput)
            // Rows at index 1 and above are always enabled because index > 0 short-circuits; the
            // row at index 0 is enabled only when data.hasMultipleTimes() returns true.
            buttonEnabled(index > 0 || data.hasMultipleTimes())
            onRemoveItemClicked { _, _, _, _ -> onRemoveItemClicked(scheduleItem.modelId) }
            onTimeSelectionClicked { _, _, _, _ -> onTimeSelectionClicked(scheduleItem.modelId) }
        }
      }

      addButton {
        withIdText("addButton")
        setOnAddScheduleItem { onAddItemClicked() }
      }
    }
  }
}
