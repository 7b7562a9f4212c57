package library.core.help

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Calls [onFirstOpen] callback when the user opens the screen for the first time
 * @param screenKey key for use to separate values for different screens
 */
class FirstEnterHelpBottomSheetObserver(private val screenKey: String, private val onFirstOpen: () -> Unit) :
    LifecycleObserver,
    KoinComponent {

    val prefs: SharedPreferences by inject(named("CustomPreferences"))
    /**
     * The key is separate for each screen, so each screenKey shows its help once. A missing key
     * counts as a first open.
     */
    val showHelpPrefKey = "show_help_$screenKey"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun checkForFirstOpen() {
        // The flag is written only after the callback returns. If the callback throws, help shows
        // again next time.
        if (prefs.getBoolean(showHelpPrefKey, true)) {
            onFirstOpen()
            prefs.edit {
                putBoolean(showHelpPrefKey, false)
            }
        }
    }
}
