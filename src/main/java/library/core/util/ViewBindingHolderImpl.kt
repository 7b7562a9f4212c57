/*
 * Keeps a fragment's view binding only while the fragment's view lifecycle is alive. initBinding
 * stores the binding, registers this holder on the view lifecycle, records the fragment's class
 * name for error text, runs the optional callback and returns the root view. When ON_DESTROY
 * arrives, the binding is cleared, and requireBinding throws from then on.
 */
package library.core.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

class ViewBindingHolderImpl<T : ViewBinding> : ViewBindingHolder<T>,
   LifecycleObserver {

   override fun initBinding(
      binding: T,
      fragment: Fragment,
      onBound: (T.() -> Unit)?
   ): View {
      setBinding(binding = binding)
      // Stored so that onDestroyView removes the observer from the same lifecycle it was added to.
      lifecycle = fragment.viewLifecycleOwner.lifecycle
      lifecycle.addObserver(this)
      // simpleName is null for anonymous classes, so the error message falls back to "N/A".
      fragmentName = fragment::class.simpleName ?: "N/A"
      onBound?.invoke(binding)
      return binding.root
   }

   private var viewBinding: T? = null
   private lateinit var lifecycle: Lifecycle
   private lateinit var fragmentName: String

   @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
   fun onDestroyView() {
      lifecycle.removeObserver(this)
      setBinding(null)
   }

   fun getBinding(): T? = viewBinding

   /**
    * The block runs only when a binding is present; with no binding it is skipped and the method
    * throws.
    */
   override fun requireBinding(block: (T.() -> Unit)?): T {
      val viewBinding = getBinding()
      viewBinding?.let {
         block?.invoke(it)
      }
      return viewBinding
             ?: throw IllegalStateException(
                "Accessing binding outside of Fragment lifecycle: $fragmentName"
             )
   }

   fun setBinding(binding: T?) {
      this.viewBinding = binding
   }
}
