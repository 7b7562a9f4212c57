/*
 * Checks that the PIN lock state is streamed from the preferences and that deactivating the lock
 * clears the PIN and resets the timeout. Preference changes reach the stream through the main
 * looper, so the looper is idled before each check.
 */
package library.core.preferences

import android.os.Looper
import com.chibatching.kotpref.Kotpref
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSettingsDataImplTest {

    @Test
    fun pinLockStateIsStreamedAndDeactivationResetsPinAndTimeout() {
        val context = RuntimeEnvironment.getApplication()
        Kotpref.init(context)
        AppSettings.clear()
        val store = AppSettingsDataImpl(context, AppSettings)
        // Subscribed before any change, so every emitted state is recorded, starting with the
        // initial false.
        val states = store.isPinLockActiveOnceAndStream().test()

        AppSettings.pin = "1234"
        AppSettings.pinLockActivated = true
        // Timeout setting 4 reads back as 60 minutes in milliseconds.
        AppSettings.setPinTimeout(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimeUnit.MINUTES.toMillis(60), store.getTimeoutInMillisOnce().blockingGet())

        store.deactivatePinOnce().test().assertComplete()
        shadowOf(Looper.getMainLooper()).idle()

        // Setting the PIN emits nothing of its own: the states are the initial false, true on
        // activation and false after deactivation.
        states.assertValues(false, true, false)
        assertEquals("", AppSettings.pin)
        // After deactivation the PIN is empty and the timeout multiplier is back at 2.
        assertEquals(2, AppSettings.pinTimeoutAsMultiplier)
        assertEquals(false, store.getPinLockActivationStateOnce().blockingGet())
    }
}
