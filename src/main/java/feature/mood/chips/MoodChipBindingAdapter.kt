/*
 * Two data-binding adapters for a ChipGroup. One rebuilds the group with one closable chip per
 * reason and sends close-icon taps to a listener. The other checks the chip that matches a numeric
 * rating.
 */
package feature.mood.chips

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import feature.mood.EntryClickListener
import feature.mood.MoodDimenRes
import feature.mood.MoodIdRes
import feature.mood.MoodViewIds
import app.ui.mood.ReasonModel

@BindingAdapter(value = ["fillMoodCategoryEntry", "categoryEntryListener"])
fun ChipGroup.fillMoodCategoryEntry(list: List<ReasonModel>?, listener: EntryClickListener?) {
    // Existing chips are cleared first so that rebinding never stacks duplicates, and null input
    // leaves the group empty.
    this.removeAllViews()
    if (list == null || listener == null) return
    list.forEach {
        val chip = Chip(context, null, MoodDimenRes.moodPaddingId)
        chip.text = it.name
        chip.closeIcon = ContextCompat.getDrawable(context, MoodIdRes.moodTitleId)
        chip.isCloseIconVisible = true
        chip.ellipsize = TextUtils.TruncateAt.END

        // The close tap passes the ReasonModel captured from forEach, not the chip itself.
        chip.setOnCloseIconClickListener { _ ->
            listener.onEntryClicked(it)
        }
        this.addView(chip)
    }
}

@BindingAdapter("selectedChip")
fun ChipGroup.setSelectedChip(selectedRating: Int) {
    // Maps the rating value to the id of the chip representing it
    val mappedRating = when (selectedRating) {
        0 -> MoodViewIds.chipId0
        1 -> MoodViewIds.chipId1
        2 -> MoodViewIds.chipId2
        3 -> MoodViewIds.chipId3
        else -> 0
    }
    // Ratings outside 0 to 3 map to 0. The check runs only on a change, so rating 2 with chipId2
    // already checked does nothing.
    if (this.checkedChipId != mappedRating) {
        this.check(mappedRating)
    }
}
