/*
 * A FrameLayout that inflates the same label-divider layout as LabelDividerView but has no setter,
 * so its label keeps whatever the layout defines.
 */
package library.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import library.core.databinding.CoreViewLabelDividerBinding

class HorizontalDividerView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

   val binding: CoreViewLabelDividerBinding =
      CoreViewLabelDividerBinding.inflate(LayoutInflater.from(context), this, true)

}
