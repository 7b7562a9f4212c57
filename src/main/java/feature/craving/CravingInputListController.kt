/*
 * Builds the craving-input screen as an Epoxy list from one CravingItem. It shows a date row, an
 * error row while the date is in the future, an intensity scale, a trigger add button and one row
 * per selected trigger. Each user action is passed straight to the callbacks given to the
 * constructor. The controller keeps no state, so each new item rebuilds the whole list.
 */
package feature.craving

import com.airbnb.epoxy.TypedEpoxyController
import library.data.entity.craving.TriggerEntity
import library.data.util.toMillis
import model.craving.CravingItem

class CravingInputListController(
    val onDateClicked: () -> Unit,
    val onTimeClicked: () -> Unit,
    val onIntensityChanged: (Int) -> Unit,
    val onSearchAndAddButtonClicked: () -> Unit,
    val onRemoveTriggerEntryClicked: (TriggerEntity) -> Unit,
) : TypedEpoxyController<CravingItem>() {

    override fun buildModels(data: CravingItem) {
        dateInput {
            id("date_input")
            // The item date in milliseconds is stored on the date row as a long value, so the
            // model changes whenever the date or time changes.
            setIdLong(data.itemDate.toMillis())
            setAltClickListener { _ ->
                onDateClicked.invoke()
            }
            setClickListener { _ ->
                onTimeClicked.invoke()
            }
        }

        // The error row shows only while the chosen date lies in the future, the same check that
        // blocks saving.
        if (data.isInFuture()) {
            errorRow {
                id("date_error")
                setErrorText(R.string.date_error)
            }
        }

        cravingIntensityHeadline {
            id("intensity_headline")
        }

        cravingIntensityScaleBinding {
            id("scale")
            setIntensity(data.cravingIntensity)
            setOnProgressChanged { _, progress, fromUser ->
                if (fromUser) {
                    onIntensityChanged.invoke(progress)
                }
            }
        }

        cravingTriggerHeadline {
            id("trigger_headline")
        }

        cravingTriggerAddButton {
            id("add_trigger")
            setClickListener { _ ->
                onSearchAndAddButtonClicked.invoke()
            }
        }

        data.selectedTrigger.forEach { entry ->
            triggerSelected {
                // Two triggers with the same name and category would get the same model id here.
                id("${entry.name}_${entry.category}")
                setEntry(entry)
                setOnRemoveEntryClicked { model, _, _, _ ->
                    onRemoveTriggerEntryClicked.invoke(model.entry)
                }
            }
        }
    }
}
