/*
 * Builds the rows of the mood entry screen from one MoodItem: date and time, an error row while
 * the time is in the future, the mood chip selector, a headline, an add button and one row per
 * selected reason. Each row action goes to a constructor callback, and the controller keeps no
 * state of its own.
 */
package feature.mood

import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import library.data.entity.mood.MoodReasonEntity
import library.data.util.toMillis
import app.ui.mood.MoodItem

class MoodInputListController(
    val onDateClicked: () -> Unit,
    val onTimeClicked: () -> Unit,
    val onMoodSelectionChanged: (Int) -> Unit,
    val onSearchAndAddButtonClicked: () -> Unit,
    val onRemoveTriggerEntryClicked: (MoodReasonEntity) -> Unit
) : TypedEpoxyController<MoodItem>() {
    /**
     * Rows appear in the order they are added here, and Epoxy tells them apart across rebuilds by
     * these id strings.
     */
    override fun buildModels(data: MoodItem) {

        DateInputBindingModel()
            .idText("date")
            .timestamp(data.itemDateTime.toMillis())
            .onDateClicked { _ -> onDateClicked.invoke() }
            .onTimeClicked { _ -> onTimeClicked.invoke() }
            .addTo(this)

        // Shown only while the time is in the future; saveMood refuses to save in that state.
        if (data.isInFuture) {
            ErrorRowModel()
                .idWithText("date_error")
                .setIconCount(R.string.date_time_in_the_past)
                .addTo(this)
        }

        MoodSelectorModel()
            .setIdText("selector")
            .setItem(data)
            .setOnCheckedChanged { group: ChipGroup, checkedId: Int ->
                val chip = group.findViewById<Chip>(checkedId)
                group.indexOfChild(chip)
                    .let(onMoodSelectionChanged::invoke)
            }
            .addTo(this)

        MoodReasonHeadlineModel()
            .id("add_headline")
            .addTo(this)


        MoodReasonAddBindingModel()
            .idText("add_button")
            .onAddItem { _ -> onSearchAndAddButtonClicked.invoke() }
            .addTo(this)


        for (moodReason in data.selectedTrigger) {
            // Each reason row's id joins name and category, so "Walk" in "Sport" gives
            // "Walk_Sport"; removing hands back the entry the row was bound to.
            ReasonSelectedModel()
                .setIdText("${moodReason.name}_${moodReason.category}")
                .setEntry(moodReason)
                .setOnRemoveEntryClicked { model, _, _, _ ->
                    onRemoveTriggerEntryClicked.invoke(model.entry)
                }
                .addTo(this)
        }

    }

}
