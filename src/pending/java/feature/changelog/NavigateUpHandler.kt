/*
 * Wraps a Boolean lambda as an app bar navigate-up listener, returning its result unchanged.
 */
package feature.changelog

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpHandler(private val action: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = action()
}
