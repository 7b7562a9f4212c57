/*
 * A FrameLayout that inflates the label-divider layout and lets callers set its label text.
 * SearchEntryListController uses this for each section heading.
 */
package library.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import library.core.databinding.CoreViewLabelDividerBinding

class LabelDividerView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

   val binding: CoreViewLabelDividerBinding =
      CoreViewLabelDividerBinding.inflate(LayoutInflater.from(context), this, true)

   /**
    * A null value leaves the label showing empty text.
    */
   fun setLabel(value: CharSequence?) {
      binding.label.text = value
   }
}
