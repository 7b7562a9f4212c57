/*
 * A FrameLayout that inflates its add-button layout into itself and sets the add icon when it is
 * built. The click action and the label are passed straight to the inner button.
 */
package library.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import library.core.R
import library.core.databinding.CoreViewAddIntakeButtonBinding

class AddActionButton @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

   /**
    * Passing true attaches the inflated layout as a child of this view.
    */
   val binding: CoreViewAddIntakeButtonBinding =
      CoreViewAddIntakeButtonBinding.inflate(LayoutInflater.from(context), this, true)

   init {
      binding.addButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_vec_streamline_add_circle_24dp)
   }

   /**
    * A null action still installs a listener, and that listener does nothing.
    */
   fun onAddButtonClicked(action: (() -> Unit)?) {
      binding.addButton.setOnClickListener {
         action?.invoke()
      }
   }

   fun setLabel(value: CharSequence?) {
      binding.addButton.text = value
   }
}
