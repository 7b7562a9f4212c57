/*
 * Declares one method that supplies the Intent used to launch a screen.
 */
package library.core.navigation

import android.content.Intent

interface NavigationProvider {
    fun getLaunchIntent(): Intent
}
