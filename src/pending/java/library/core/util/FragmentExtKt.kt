/*
 * Fragment helpers for inflating a data-binding layout, hiding the soft keyboard and navigating.
 * They also open links either in a Custom Tab or through any app that handles a view intent.
 */
package library.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import library.core.R

fun Fragment.bindIntoTag(@LayoutRes layoutId: Int, container: ViewGroup?): View {
    // get ViewDataBinding
    val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, container, false).apply {
        // Storing the binding in the root's tag lets code that holds only the view recover the
        // binding later.
        root.tag = this
    }

    return binding.root
}

fun Fragment.hideKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    //Find the currently focused view, so we can grab the correct window token from it.
    requireActivity().currentFocus?.let {
        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Fragment.hideKeyboardAndNavigate(navigation: NavDirections) {
    // The keyboard is hidden before navigating, while the current screen's focused view still
    // provides the window token.
    hideKeyboard()
    findNavController().navigate(navigation)
}

fun Fragment.openLinkInCustomTab(link: String) {
    val builder = CustomTabsIntent.Builder()
        .setToolbarColor(requireContext().getAttributeColor(R.attr.colorPrimary))
        .addDefaultShareMenuItem()
        .setShowTitle(true)
        .setExitAnimations(requireContext(), android.R.anim.fade_in, android.R.anim.fade_out)
        .build()
    builder.launchUrl(requireContext(), Uri.parse(link))
}

fun Fragment.startUriAction(uri: String) {
    val action = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // startActivity throws ActivityNotFoundException when no installed app handles the URI.
    startActivity(action)
}
