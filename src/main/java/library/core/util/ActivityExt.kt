/*
 * Activity helpers for getting a nav host's controller and hiding the soft keyboard.
 */
package library.core.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Throws if no fragment has this id or it is not a NavHostFragment.
 */
fun AppCompatActivity.findNavHostInContainerView(@IdRes navHostId: Int): NavController =
    (supportFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus
    // With no focused view there is no window token, so nothing is hidden.
    if (view != null)
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
