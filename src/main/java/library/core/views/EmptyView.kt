/*
 * A FrameLayout that inflates the empty-state layout into itself and exposes its binding.
 * setEmptyText writes the message shown when a list has no rows.
 */
package library.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import library.core.databinding.CoreEmptyViewBinding

class EmptyView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

   val binding: CoreEmptyViewBinding =
      CoreEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

   fun setEmptyText(emptyText: CharSequence) {
      binding.emptyText.text = emptyText
   }
}
