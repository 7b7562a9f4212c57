/*
 * Drives the settings screens through a running MainActivity under Robolectric: it opens every
 * page from the calendar toolbar, switches the PIN lock on and off, locks at once, exports and
 * reimports a backup, and resets the substitution plan. Each action goes through a small helper
 * that acts on a view or menu item and then calls settle before the next assertion. Preferences,
 * FileProvider's static cache, the Koin context and the database singleton are shared by all tests
 * in the process. For that reason @Before and @After reset them, and the backup test swaps the
 * database instance only for its own run.
 */
package de.velrato.checkpoints.preferences

import de.velrato.checkpoints.settle
import de.velrato.checkpoints.shows
import de.velrato.checkpoints.tap
import de.velrato.checkpoints.texts
import de.velrato.checkpoints.waitFor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.textfield.TextInputLayout
import de.velrato.checkpoints.MainActivity
import de.velrato.checkpoints.R
import de.velrato.checkpoints.StartedApplication
import de.velrato.checkpoints.preferences.model.ApplicationInformationModel
import io.reactivex.schedulers.Schedulers
import java.io.File
import library.core.preferences.AppSettings
import library.data.entity.craving.CravingEntity
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.entity.intake.SubstitutionUnitEntity
import library.data.repository.base.SubstitutionRepository
import library.data.store.base.CravingDataStore
import library.storage.db.StorageDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h1600dp")
class SettingsTest {

    /**
     * Runs before each test so that MainActivity opens on the calendar and not on onboarding or a
     * lock screen. The lock flags are reset because an earlier test may have left them set.
     */
    @Before
    fun finishOnboarding() {
        AppSettings.onboardingFinished = true
        AppSettings.pinLockActivated = false
        ApplicationInformationModel.forceLockScreen = false
        // Robolectric's spinner reports every setSelection as a new selection; Android reports
        // only a changed one, which the timeout spinner and its view model rely on.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The cache is cleared here as well as in tearDown, so no test starts with folders that
        // were cached from an earlier test's context.
        clearFileProviderCache()
    }

    /** FileProvider keeps the folders of the first context it served in a static, here shared by every test. */
    private fun clearFileProviderCache() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    @After
    fun tearDown() {
        // Clearing the property lets later tests in the same JVM get Robolectric's default spinner
        // behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        clearFileProviderCache()
        // StartedApplication starts Koin in every onCreate. Stopping the global context here lets
        // the next test's application create it afresh.
        stopKoin()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and settle then runs
     * once before the controller is handed back.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    private fun MainActivity.type(id: Int, text: String) {
        // Setting the text fires the field's text listeners as typing would, but no key events are
        // sent.
        findViewById<TextView>(id).text = text
        settle()
    }

    private fun MainActivity.openSettings() {
        // Fires the toolbar's settings item as a tap would, so the item does not need to be laid
        // out as a view.
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.calendar_settings, 0)
        settle()
    }

    private fun MainActivity.back() {
        // Going through the dispatcher lets fragment and navigation back callbacks handle it like
        // a system back press.
        onBackPressedDispatcher.onBackPressed()
        settle()
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
    }

    /**
     * This is null while the nav controller has no current destination.
     */
    private val MainActivity.destination get() = navController.currentDestination?.id

    @Test
    fun everySettingsPageOpensFromTheCalendar() {
        val activity = start().get()
        activity.openSettings()
        assertEquals(R.id.settingHostFragment, activity.destination)
        assertTrue(activity.shows("Einstellungen"))

        // Each page is checked by the text it shows and then left with back, so the next tap finds
        // the settings list again.
        activity.tap("Impressum")
        activity.waitFor("Angaben gemäß Telemediengesetz")
        assertTrue(activity.shows("Kontakt"))
        assertTrue(activity.shows("Instagram"))
        activity.back()

        activity.tap("Partner und Förderer")
        activity.waitFor("Notdienst Berlin e. V.")
        assertTrue(activity.shows("Förderer") || activity.shows("Zur Website"))
        activity.back()

        activity.tap("Neuigkeiten")
        assertEquals(R.id.changelogFragment, activity.destination)
        activity.back()

        activity.tap("Datenschutz")
        assertTrue(activity.shows("Hier steht die Datenschutzerklärung der App."))
        activity.back()

        activity.tap("App-Infos")
        assertEquals(R.id.appInfoSettingsHostFragment, activity.destination)
        assertTrue(activity.shows("1.2.0"))
        activity.tap("Open-Source-Lizenzen")
        // The licences entry starts another activity, which Robolectric records instead of
        // launching. The intent is read back and that activity is built by hand from it.
        val licences = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.gms.oss.licenses.OssLicensesMenuActivity", licences.component?.className)
        assertTrue(texts(Robolectric.buildActivity(OssLicensesMenuActivity::class.java, licences).setup().get().window.decorView).any { "RxJava" in it })
        activity.tap("Absturzberichte")
        assertTrue(activity.shows("Hier steht, welche Daten ein Absturzbericht enthält."))
        activity.back()

        activity.tap("Debug-Menü")
        assertEquals(R.id.debugSettingsHostFragment, activity.destination)
        // The flag is set to true first so that the tap's reset to false can be seen.
        ApplicationInformationModel.defaultReminderAdded = true
        activity.tap("Standard-Erinnerungen neu anlegen")
        assertFalse(ApplicationInformationModel.defaultReminderAdded)

        // It takes three back presses to return from the debug page to the calendar.
        activity.back()
        activity.back()
        activity.back()
        assertEquals(R.id.mainFragment, activity.destination)
    }

    @Test
    fun pinIsSwitchedOnOnlyWithAMatchingConfirmationAndIsSwitchedOffWithTheRightPin() {
        val activity = start().get()
        activity.openSettings()
        assertTrue(activity.shows("Nicht aktiv"))
        activity.tap("PIN-Sperre")
        // While the switch is off, the save button is not shown.
        assertFalse(activity.shows("PIN speichern"))

        // The switch only reveals the PIN fields; nothing is stored until a save.
        activity.findViewById<View>(R.id.controlSwitch).performClick()
        settle()
        activity.type(R.id.pinEditText, "1234")
        activity.type(R.id.pinConfirmationEditText, "9999")
        // The mismatch error appears while typing, before any save.
        assertEquals("Die PINs stimmen nicht überein.", activity.findViewById<TextInputLayout>(R.id.pinConfirmation).error)
        // A save with mismatched PINs leaves the lock off.
        activity.tap("PIN speichern")
        assertFalse(AppSettings.pinLockActivated)

        activity.type(R.id.pinConfirmationEditText, "1234")
        activity.tap("PIN speichern")
        assertTrue(AppSettings.pinLockActivated)
        assertEquals("1234", AppSettings.pin)
        // Position 0 is expected to store multiplier 1, which the summary later shows as 15
        // minutes. With real spinner semantics this reaches the view model only if the selection
        // actually changes.
        activity.findViewById<Spinner>(R.id.timeoutSpinner).setSelection(0)
        settle()
        assertEquals(1, AppSettings.pinTimeoutAsMultiplier)
        activity.back()
        assertTrue(activity.shows("Aktiv, Sperre nach 15 Minuten"))

        // Switching it off asks for the PIN; a wrong one keeps the lock.
        activity.tap("PIN-Sperre")
        activity.findViewById<View>(R.id.controlSwitch).performClick()
        settle()
        // Switching off does not act at once; it opens a PIN confirmation page.
        assertEquals(R.id.pinConfirmationFragment, activity.destination)
        activity.type(R.id.pinConfirmationEditText, "0000")
        activity.tap("PIN-Sperre ausschalten")
        assertEquals("Die PIN ist nicht korrekt.", activity.findViewById<TextInputLayout>(R.id.pinConfirmation).error)
        assertTrue(AppSettings.pinLockActivated)

        activity.type(R.id.pinConfirmationEditText, "1234")
        // Typing again clears the earlier error before the next tap.
        assertNull(activity.findViewById<TextInputLayout>(R.id.pinConfirmation).error)
        activity.tap("PIN-Sperre ausschalten")
        assertEquals(R.id.pinSettingsFragment, activity.destination)
        assertFalse(AppSettings.pinLockActivated)
        // A correct PIN turns the lock off, clears the stored PIN and returns to the PIN settings
        // page.
        assertEquals("", AppSettings.pin)
        // leave the PIN page: its spinner would otherwise answer later tests' changes of the shared settings
        activity.back()
    }

    @Test
    fun lockNowForcesTheLockAndClosesTheApp() {
        AppSettings.pinLockActivated = true
        AppSettings.pin = "1234"
        ApplicationInformationModel.applicationExitTimestamp = System.currentTimeMillis()
        val activity = start().get()
        activity.openSettings()

        activity.tap("App jetzt sperren")
        // Locking sets the forced lock flag and finishes the activity instead of navigating.
        assertTrue(ApplicationInformationModel.forceLockScreen)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun importingABackupBringsBackTheDataOfItsExport() {
        // StorageDatabase keeps its database in a static that outlives a test here, opened in an
        // earlier test's data folder; a new process opens it in this one's, where the backup looks.
        // The earlier database is put back afterwards for the tests that run after this one.
        val database = StorageDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // The earlier instance is kept so that the finally block can restore it even when the
        // export or import fails.
        val earlier = database.get(null) as StorageDatabase?
        stopKoin()
        database.set(null, null)
        // Runs StartedApplication.onCreate again, which clears the singletons and starts Koin
        // anew, so the database opens in this test's data folder.
        RuntimeEnvironment.getApplication().onCreate()
        try {
            exportAddImport()
        } finally {
            (database.get(null) as StorageDatabase).close()
            database.set(null, earlier)
        }
    }

    private fun exportAddImport() {
        val cravings = GlobalContext.get().get<CravingDataStore>()
        // Reads the intensity of every stored craving from the first emission of the stream.
        fun savedIntensities() = cravings.getCravingsOnceAndStream().blockingFirst().map { it.cravingIntensity }
        // Runs the insert on an io thread and blocks until it completes, so the row exists before
        // the next step.
        fun save(intensity: Int) = cravings.insertCravingOnce(CravingEntity(cravingIntensity = intensity))
            .subscribeOn(Schedulers.io()).blockingAwait()
        save(20)
        val activity = start().get()
        activity.openSettings()
        activity.tap("Datensicherung")

        activity.tap("Sicherung erstellen")
        // The export ends in a share intent that Robolectric records. Its stream URI is the backup
        // file that is imported later.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val backup = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("de.velrato.checkpoints.fileprovider", backup.authority)

        // This is added after the export, so a working import must drop it: 20 and 90 before, only
        // 20 after.
        save(90)
        assertEquals(listOf(20, 90), savedIntensities().sorted())

        // A cancelled picker imports nothing.
        activity.tap("Sicherung einspielen")
        // The import first asks for confirmation, then opens a picker whose start is recorded.
        confirmDialog()
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        // Sending the picker's own intent back with RESULT_CANCELED stands for the user closing it
        // without choosing.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertTrue(activity.shows("Es wurde keine Datei gewählt."))
        assertEquals(listOf(20, 90), savedIntensities().sorted())

        // A file that is no zip archive imports nothing and says so.
        activity.tap("Sicherung einspielen")
        confirmDialog()
        // A plain text file in the cache folder, passed as a file URI.
        val notAZip = Uri.fromFile(File(activity.cacheDir, "notizen.txt").apply { writeText("keine Sicherung") })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(notAZip))
        settle()
        assertTrue(activity.shows("Die Sicherung konnte nicht eingespielt werden."))
        assertEquals(listOf(20, 90), savedIntensities().sorted())

        activity.tap("Sicherung einspielen")
        confirmDialog()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(backup))
        settle()

        assertTrue(activity.shows("Die Sicherung wurde eingespielt."))
        // The import replaces the data rather than merging it: of 20 and 90, only the exported 20
        // is left.
        assertEquals(listOf(20), savedIntensities())
    }

    @Test
    fun resettingThePlanEndsTheActiveSubstitutionPlan() {
        val plans = GlobalContext.get().get<SubstitutionRepository>()
        // Chains medication, unit and a SUBSTITUTION intake, runs them on io and blocks, so an
        // active intake exists before the activity starts.
        plans.addSubstitution(SubstitutionMedicationEntity("Methadon", false))
            .andThen(plans.insertIfNotExists(SubstitutionUnitEntity("ml")))
            .andThen(plans.insertIntakeEntityOnce(IntakeEntity(0, "Methadon", true, "ml", IntakeEntityType.SUBSTITUTION)))
            .subscribeOn(Schedulers.io()).blockingGet()
        val activity = start().get()
        activity.openSettings()

        activity.tap("Substitutionsplan zurücksetzen")
        confirmDialog()
        // Up to 20 rounds. While active intakes remain, each round calls settle. return@repeat
        // only skips a round, so once the list is empty the remaining rounds just query again.
        repeat(20) { if (plans.getActiveIntakeDataOnceAndStream().blockingFirst().isEmpty()) return@repeat; settle() }
        assertTrue(plans.getActiveIntakeDataOnceAndStream().blockingFirst().isEmpty())
    }
}
