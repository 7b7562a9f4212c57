/*
 * Binding adapter that rebuilds a ChipGroup from a list of TriggerModel, adding one chip with a
 * visible close icon per model, in list order.
 */
package feature.craving.category

import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

import feature.craving.CravingIconIds
import feature.craving.CravingEntryClickListener
import feature.craving.StringResourceIds
import model.craving.TriggerModel

// apply entries to chip group
@BindingAdapter("fillTriggerCategoryEntry", "categoryEntryListener")
fun ChipGroup.fillTriggerCategoryEntry(list: List<TriggerModel>, listener: CravingEntryClickListener) {
    // Clearing first makes each rebind replace the old chips instead of appending; an empty list
    // leaves the group empty.
    removeAllViews()
    list.forEach { model ->
        with(Chip(context)) {
            setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, StringResourceIds.resourceId))
            text = model.name
            // The qualified receiver reads the ChipGroup's context, because plain this here is the
            // new Chip.
            closeIcon = ContextCompat.getDrawable(this@fillTriggerCategoryEntry.context, CravingIconIds.primaryIconId)
            isCloseIconVisible = true
            ellipsize = TextUtils.TruncateAt.END
            // Only a tap on the close icon reports the model to the listener.
            setOnCloseIconClickListener { listener.onEntryClick(model) }

            // Chip has no addView, so this call goes to the ChipGroup and adds the chip to it.
            addView(this)
        }
    }
}
