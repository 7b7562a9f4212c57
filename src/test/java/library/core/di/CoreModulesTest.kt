/*
 * Starts Koin with the core, telemetry, preference and tools modules on freshly cleared
 * preferences. It checks that crash reporting stays off until the crash-reporting provider turns
 * it on, and that no Timber tree is planted before that.
 */
package library.core.di

import com.chibatching.kotpref.Kotpref
import com.google.firebase.crashlytics.FirebaseCrashlytics
import library.core.development.tools.provider.CrashreportingProvider
import library.core.preferences.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CoreModulesTest {

    @After
    fun tearDown() {
        // Both Koin and Timber are global, so they are reset here for the next test.
        stopKoin()
        Timber.uprootAll()
    }

    @Test
    fun crashReportingStaysOffUntilTheUserAgrees() {
        val app = RuntimeEnvironment.getApplication()
        Kotpref.init(app)
        // Cleared preferences hold no earlier agreement to crash reporting.
        AppSettings.clear()
        // Starts from collection switched off, so the checks below see only what the modules
        // change.
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = false

        startKoin {
            androidContext(app)
            modules(coreModule, telemetryModule, preferenceModule, toolsModule)
        }

        // Without agreement, starting the modules plants no logging tree.
        assertEquals(0, Timber.treeCount())
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        // Turning it on through the provider switches Crashlytics collection on.
        GlobalContext.get().get<CrashreportingProvider>().enableCrashreporting()
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
    }
}
