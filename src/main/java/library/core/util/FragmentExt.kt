/*
 * Fragment helpers for inflating a data binding, hiding the soft keyboard, navigating with the
 * Navigation component, opening links, and getting a ViewModel scoped to a navigation graph. Most
 * of them call requireActivity, requireContext or findNavController. They must therefore run while
 * the fragment is attached to its activity and its nav host.
 */
package library.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import library.core.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Inflates without attaching to container and stores the binding in the root's tag, so code that
 * holds only the view can get the binding back.
 */
fun Fragment.bindIntoTag(@LayoutRes layoutRes: Int, container: ViewGroup?): View {
    val dataBinding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutRes, container, false)
    dataBinding.root.tag = dataBinding
    return dataBinding.root
}

fun Fragment.hideKeyboard() {
    val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val focus = requireActivity().currentFocus
    // Without a focused view there is no window token, so nothing is hidden.
    if (focus != null) {
        manager.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Fragment.hideKeyboardAndNavigate(navigation: NavDirections) {
    // The keyboard is hidden before navigating, while the current focus still belongs to this
    // screen.
    hideKeyboard()
    findNavController().navigate(navigation)
}

/**
 * The toolbar takes the theme's colorPrimary through getAttributeColor.
 */
fun Fragment.openLinkInCustomTab(link: String) {
    // create builder for customized tab
    val builder = CustomTabsIntent.Builder()
    // set toolbar color
    builder.setToolbarColor(requireContext().getAttributeColor(R.attr.colorPrimary))
    // add share menu
    builder.addDefaultShareMenuItem()
    // show site title
    builder.setShowTitle(true)
    // set exit animations
    builder.setExitAnimations(requireContext(),
            android.R.anim.fade_in,
            android.R.anim.fade_out)
    // build tab
    val customTabsIntent: CustomTabsIntent = builder.build()
    // launch specified url with on the custom tab
    customTabsIntent.launchUrl(requireContext(), Uri.parse(link))
}

/**
 * startActivity throws when no installed app handles the URI.
 */
fun Fragment.startUriAction(uri: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}

fun Fragment.openWebsite(url: String) = openLinkInCustomTab(url)

/**
 * Unlike hideKeyboardAndNavigate, this leaves the keyboard as it is.
 */
fun Fragment.navigateTo(directions: NavDirections) = findNavController().navigate(directions)

/**
 * A ViewModel shared by the destinations of one navigation graph: it lives as long as the graph's
 * back stack entry.
 */
inline fun <reified VM : ViewModel> Fragment.sharedGraphViewModel(@IdRes navGraphId: Int): Lazy<VM> =
    sharedViewModel(owner = {
        findNavController().getBackStackEntry(navGraphId).let { ViewModelOwner.from(it, it) }
    })
