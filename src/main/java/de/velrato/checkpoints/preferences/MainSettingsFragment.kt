package de.velrato.checkpoints.preferences

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import de.velrato.checkpoints.R
import library.core.preferences.AppSettings
import library.core.util.themeColor
import library.data.store.base.ApplicationInformationDataStore
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The [PreferenceFragmentCompat] for the main settings.
 */
class MainSettingsFragment : PreferenceFragmentCompat() {

    /**
     * The injected [AppSettings].
     */
    private val appSettings: AppSettings by inject()

    /**
     * The injected [ApplicationInformationDataStore].
     */
    private val appData: ApplicationInformationDataStore by inject()

    /**
     * The [MainSettingViewModel] for the main settings.
     */
    internal val viewModel: MainSettingViewModel by viewModel()

    /**
     * Returns if the version by the [appData] has been changed, blocking the returned
     * single value of the stored information.
     * This method blocks the current thread due to the [Single] blocking on the [Single.blockingGet].
     */
    private fun hasVersionChanged(): Boolean {
        // blockingGet() waits on the calling thread, and onResume() calls this through
        // setInfoIconOnNewVersion(), so a slow store delays the main thread.
        return appData.updateSinceLastChangelogVisit()
            .blockingGet()
    }

    /**
     * Sets an info icon tinted with the primary color to the [PreferenceFragmentCompat.findPreference]
     * with the [R.string.pref_key_whats_new] key, signaling the user that the app has been
     * updated and the changelog could have new information.
     * Otherwise on no app version change, removed the icon if there is one visible.
     */
    private fun setInfoIconOnNewVersion() {
        if (hasVersionChanged()) {
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vec_info_circle_24dp)
                ?.apply {
                    setTint(requireContext().themeColor(R.attr.colorPrimary))
                }
            setPreferenceIcon(getString(R.string.pref_key_whats_new), icon)
        } else setPreferenceIcon(getString(R.string.pref_key_whats_new), null)
    }

    /**
     * Sets the [icon] to the [PreferenceFragmentCompat.findPreference] with the given [key].
     * Note: Set the [icon] to null to remove it.
     */
    private fun setPreferenceIcon(key: String, icon: Drawable?) {
        // An unknown key does nothing instead of failing.
        findPreference<Preference>(key)?.icon = icon
    }

    /**
     * Sets the on [Preference.OnPreferenceClickListener] listener explicit for navigating
     * to the given [directions] the set the preference with the [keyResource] should
     * navigate to.
     */
    private fun setPreferenceNavigationAction(@StringRes keyResource: Int, directions: NavDirections) {
        findPreference<Preference>(getString(keyResource))?.setOnPreferenceClickListener {
            findNavController().navigate(directions)
            // Returning true marks the click as handled.
            true
        }
    }

    /**
     * Sets up the explicit navigation for the preferences what's new point.
     */
    private fun setupChangelogPreference() {
        findPreference<Preference>(getString(R.string.pref_key_whats_new))?.setOnPreferenceClickListener {
            findNavController().navigate(SettingHostFragmentDirections.actionSettingsToChangelog())
            true
        }
    }

    /**
     * Shows the dialog for resetting the substitution plan information.
     * Prompts the user for the required confirmation and calls the given [action] as a result.
     */
    private fun showPlanResetDialog(action: (MaterialDialog) -> Unit) {
        MaterialDialog(requireContext()).show {
            title(R.string.preference_substitution_plan_reset_dialog_title)
            message(R.string.preference_substitution_plan_reset_dialog_msg)
            positiveButton(R.string.preference_substitution_plan_reset_dialog_positive, click = action)
            negativeButton(R.string.preference_substitution_plan_reset_dialog_negative)
            // Binds the dialog to the view lifecycle so it is dismissed when the view is
            // destroyed.
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * The basic functionality for preferences, which inflates the recourse id and
     * sets the navigation listeners to the associated navigation destinations.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // rootKey is not passed on, so the whole preferences_main hierarchy is always inflated.
        setPreferencesFromResource(R.xml.preferences_main, null)
        setPreferenceNavigationAction(
            R.string.pref_key_partner_sponsor,
            SettingHostFragmentDirections.actionSettingsToProjectParticipants()
        )
        setPreferenceNavigationAction(
            R.string.pref_key_imprint,
            SettingHostFragmentDirections.actionSettingsToImprint()
        )
        setPreferenceNavigationAction(
            R.string.pref_key_substitution_plan,
            SettingHostFragmentDirections.actionSettingsToSetupSubstitution()
        )
        setPreferenceNavigationAction(
            R.string.pref_key_privacy,
            SettingHostFragmentDirections.actionSettingsToPrivacyFragment()
        )
        setPreferenceNavigationAction(
            R.string.pref_key_app_info,
            SettingHostFragmentDirections.actionSettingsToAppInfoSettings()
        )
        setPreferenceNavigationAction(
            R.string.pref_key_pin_lock,
            SettingHostFragmentDirections.actionSettingsToPinSettings()
        )
        setPreferenceNavigationAction(
            R.string.pref_key_import_export,
            SettingHostFragmentDirections.actionSettingsToBackupFragment()
        )
        // The changelog entry gets its listener separately from the shared helper; the effect is
        // the same.
        setupChangelogPreference()
        findPreference<Preference>(getString(R.string.pref_key_substitution_plan_reset))
            ?.setOnPreferenceClickListener {
                // The schedule is reset only from the positive button; the negative button just
                // closes the dialog.
                showPlanResetDialog { viewModel.resetSubstitutionSchedule() }
                true
            }
        findPreference<Preference>(getString(R.string.pref_key_app_lock))
            ?.setOnPreferenceClickListener {
                // The flag is written before finishAffinity() closes this activity and the ones
                // below it in the same task.
                appData.setForceLockScreenOnce(true).subscribe()
                activity?.finishAffinity()
                true
            }
    }

    /**
     * Dynamically sets the available data preferences by the stored user data.
     */
    override fun onResume() {
        super.onResume()
        // Read on every resume, so the enabled state and summaries follow changes made on the pin
        // settings screen.
        findPreference<Preference>(getString(R.string.pref_key_app_lock))
            ?.isEnabled = appSettings.pinLockActivated
        if (appSettings.pinLockActivated) {
            findPreference<Preference>(getString(R.string.pref_key_pin_lock))?.apply {
                val pinLockTimeoutTexts = resources.getStringArray(R.array.app_settings_pin_lock_timeout_label)
                summary = getString(
                    R.string.app_settings_pin_lock_summary_active,
                    pinLockTimeoutTexts[appSettings.pinTimeoutAsMultiplier - 1]
                )
            }
        } else {
            findPreference<Preference>(getString(R.string.pref_key_pin_lock))?.summary =
                getString(R.string.app_settings_pin_lock_summary_inactive)
        }
        // Rechecked on each resume so the icon matches the stored version state, including
        // removing it.
        setInfoIconOnNewVersion()
    }
}
