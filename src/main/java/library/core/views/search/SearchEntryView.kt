/*
 * A row view that shows one SearchEntryModel's name and has an item click area and a remove
 * button. setEntry stores the model, and both click listeners read that stored model only when a
 * click happens. As a result, setEntry must run before any click, and a reused row reports
 * whichever entry was set last.
 */
package library.core.views.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import library.core.databinding.CoreViewSearchEntryBinding
import com.jakewharton.rxbinding3.view.visibility

class SearchEntryView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

   val binding: CoreViewSearchEntryBinding =
      CoreViewSearchEntryBinding.inflate(LayoutInflater.from(context), this, true)
   private lateinit var _entry: SearchEntryModel

   fun setEntry(substance: SearchEntryModel) {
      this._entry = substance
      binding.label.text = substance.name
   }

   fun onItemClicked(onItemClick: ((SearchEntryModel) -> Unit)?) {
      binding.item.setOnClickListener {
         onItemClick?.invoke(_entry)
      }
   }

   fun onRemoveClicked(onRemove: ((SearchEntryModel) -> Unit)?) {
      binding.removeButton.setOnClickListener {
         onRemove?.invoke(_entry)
      }
   }

   // Hidden buttons stay INVISIBLE so the row keeps its layout.
   fun showRemoveButton(visible: Boolean) {
      // The RxBinding consumer sets VISIBLE for true and the INVISIBLE value given here for false.
      binding.removeButton.visibility(View.INVISIBLE).accept(visible)
   }
}
