/*
 * Builds the debug preference screen, where each entry runs one test action on click. Among these
 * are a forced crash, a logged non-fatal error, an onboarding or flag reset, and a sample
 * notification. Koin supplies the settings store, the app-information store and `DatabaseTransfer`
 * lazily, on first use. Finished activity results are treated as picked backup files and passed to
 * the database import, and the outcome is shown in a snackbar.
 */
package de.velrato.checkpoints.preferences

import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.velrato.checkpoints.R
import de.velrato.checkpoints.notification.util.SubstitutionNotificationBuilder

import timber.log.Timber
import org.koin.android.ext.android.get

import library.core.preferences.AppSettings
import library.data.store.base.ApplicationInformationDataStore
import library.data.util.toMillis

import org.threeten.bp.LocalDateTime

import java.io.IOException
import java.util.Random

class DebugSettingsFragment : PreferenceFragmentCompat() {

    private val appSettings: AppSettings by lazy { get<AppSettings>() }
    private val appInfo: ApplicationInformationDataStore by lazy {
        get<ApplicationInformationDataStore>()
    }
    private val databaseTransfer: DatabaseTransfer by lazy {
        get<DatabaseTransfer>()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before loading the XML so that these preferences read and write the named file
        // rather than the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.preference_file_name)
        setPreferencesFromResource(R.xml.preferences_debug, null)
        addListeners()
    }

    private fun addListeners() {
        addTriggerCrashPreference()
        addTriggerNonFatalErrorPreference()
        addOnboardingResetPreference()
        addTriggerNotificationPreference()
        addResetUpdateDialogPreference()
        addDefaultReminderPreference()
    }

    private fun addOnboardingResetPreference() {
        findPreference<Preference>(getString(R.string.pref_key_debug_reset_onboarding))
            ?.setOnPreferenceClickListener {
                // Recreating the activity makes it read the cleared flag at once, so onboarding
                // shows without restarting the app.
                appSettings.onboardingFinished = false

                requireActivity().recreate()
                true
            }
    }

    private fun addResetUpdateDialogPreference() {
        findPreference<Preference>(getString(R.string.pref_key_debug_reset_update_dialog))
            ?.setOnPreferenceClickListener {
                // Fire-and-forget: completion and errors aren't observed, and the click is
                // reported as handled immediately.
                appInfo.resetChangelogFlags().subscribe()

                true
            }
    }

    private fun addTriggerCrashPreference() {
        findPreference<Preference>(getString(R.string.pref_key_debug_crash_trigger))
            ?.setOnPreferenceClickListener {
                // The exception escapes the click listener on the main thread and takes the app
                // down.
                throw RuntimeException("A forced crash through the debug menu")
            }
    }

    private fun addTriggerNonFatalErrorPreference() {
        findPreference<Preference>(getString(R.string.pref_key_debug_non_fatal_trigger))
            ?.setOnPreferenceClickListener {
                // Logs a fresh exception with a timestamp, then asks Crashlytics to upload any
                // reports it has queued.
                Timber.d(
                    IllegalStateException(),
                    "A non-fatal error sent through the debug menu at ${LocalDateTime.now()}"
                )
                FirebaseCrashlytics.getInstance().sendUnsentReports()

                true
            }
    }

    private fun addTriggerNotificationPreference() {
        findPreference<Preference>(getString(R.string.pref_key_debug_trigger_notification))
            ?.setOnPreferenceClickListener {
                val notificationTimestamp = LocalDateTime.now().plusHours(1).toMillis()
                // `nextInt(MAX_VALUE - 100)` gives 0 to MAX_VALUE - 101, and adding 100 shifts
                // that to 100 to MAX_VALUE - 1.
                val notificationId = Random().nextInt(Integer.MAX_VALUE - 100) + 100

                // The builder gets a fixed sample of values, with the timestamp set one hour ahead
                // in milliseconds.
                val builder = SubstitutionNotificationBuilder(
                    0L,
                    notificationTimestamp,
                    5.5,
                    "ml",
                    "Testproduct"
                )

                val notification = builder.buildNotification(requireContext())
                NotificationManagerCompat
                    .from(requireContext())
                    .notify(notificationId, notification.build())

                true
            }
    }

    private fun addDefaultReminderPreference() {
        findPreference<Preference>(getString(R.string.pref_key_debug_reset_default_reminder_flag))
            ?.setOnPreferenceClickListener {
                appInfo.setDefaultReminderAdded(false).subscribe()
                true
            }
    }

    /**
     * Any request code or result code is accepted. A missing URI, a null stream or an
     * `IOException`, including an empty or escaping zip, all become false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data

        val result = try {
            uri?.let { databaseTransfer.importDatabase(it) } ?: false
        } catch (e: IOException) {
            Timber.d(e, "Database import failed")
            false
        }

        // Without a view, as after the fragment's view is destroyed, the result is silently
        // dropped.
        view?.let {
            when (result) {
                true -> Snackbar.make(it, "Import successful", Snackbar.LENGTH_SHORT).show()
                false -> Snackbar.make(it, "Error during import", Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
