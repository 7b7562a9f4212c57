/*
 * Value wrapper for NavDirections; equality follows the wrapped directions.
 */
package library.core.util

import androidx.navigation.NavDirections

data class NavigationEvent(val navigation: NavDirections)
