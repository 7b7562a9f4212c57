package feature.statistics.export

import androidx.navigation.ui.AppBarConfiguration

/**
 * [AppBarConfiguration.OnNavigateUpListener] implementation which can be created like this
 *
 * ```
 * NavigateUpAdapter(::onNavigateUp)
 * ```
 */
class NavigateUpAdapter(
    private val action: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {

    /**
     * Returns the action's result. True means navigate-up was handled.
     */
    override fun onNavigateUp(): Boolean = action()
}
