/*
 * Supplies the library's NavigationProvider with an intent that opens MainActivity from the given
 * context.
 */
package de.velrato.checkpoints

import android.content.Context
import android.content.Intent
import library.core.navigation.NavigationProvider

class AppNavigationProvider(private val context: Context) : NavigationProvider {
    override fun getLaunchIntent() = Intent(context, MainActivity::class.java)
}
