/*
 * Adapts a Boolean lambda to the navigate-up listener, returning whatever the lambda returns when
 * navigate-up is requested.
 */
package feature.tracking.substitution.planning

import androidx.navigation.ui.AppBarConfiguration

internal class NavigateUpListener(private val callback: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = callback.invoke()
}
