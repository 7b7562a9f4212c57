/*
 * Data binding adapter that rebuilds a ChipGroup from a list of consumption entries, one closable
 * chip per entry. Pressing a chip's close icon only reports that entry to the listener. The chip
 * is replaced only when the binding runs again with a new list.
 */
package app.substance.epoxy

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import model.ConsumptionEntry
import feature.consumption.ConsumptionEntryListener
import feature.consumption.R

/**
 * Object holding binding adapters that are dealing with ChipGroup instances (or views inheriting them).
 */
object ChipGroupBindings {

    @JvmStatic
    @BindingAdapter("fillConsumptionCategoryEntry", "categoryEntryListener")
    fun ChipGroup.bindCategoryEntries(list: List<ConsumptionEntry>, listener: ConsumptionEntryListener) {
        // The chips are cleared first, so each rebind replaces the group's content instead of
        // adding duplicate chips.
        removeAllViews()
        for (consumptionEntry in list) {
            val chip = Chip(context)
            chip.setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.Chip_Consumption_Entry))
            chip.text = consumptionEntry.name
            chip.closeIcon = ContextCompat.getDrawable(context, R.drawable.consumption_entry_close_drawable)
            chip.isCloseIconVisible = true
            chip.ellipsize = TextUtils.TruncateAt.END
            // The lambda captures this loop's entry, so each close icon reports its own entry.
            chip.setOnCloseIconClickListener { listener.onEntrySelected(consumptionEntry) }
            addView(chip)
        }
    }
}
