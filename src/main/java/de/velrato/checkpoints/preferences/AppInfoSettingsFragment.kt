/*
 * Fills the app info settings screen from an XML resource. The version summary comes from the
 * package manager, the licences entry opens the OSS licences activity, and the crash report entry
 * navigates through AppInfoSettingsHostFragmentDirections. Builds whose type is not "release" get
 * an extra entry, created in code, that opens the debug settings.
 */
package de.velrato.checkpoints.preferences

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import de.velrato.checkpoints.BuildConfig
import de.velrato.checkpoints.R
import library.core.preferences.AppSettings
import library.data.store.base.ApplicationInformationDataStore
import org.koin.android.ext.android.inject
import timber.log.Timber

class AppInfoSettingsFragment : PreferenceFragmentCompat() {

    private val appSettings: AppSettings by inject()
    private val appInfo: ApplicationInformationDataStore by inject()

    /**
     * Reads versionName for this package; if the lookup throws NameNotFoundException, the error is
     * logged and the summary stays empty.
     */
    private fun getAppVersion(): String {
        return try {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            ""
        }
    }

    /**
     * Wires a click on the keyed preference to a navigation action. When the XML has no such key,
     * findPreference returns null and nothing is wired. Returning true marks the click as handled.
     */
    private fun setPreferenceNavigationAction(@StringRes key: Int, direction: NavDirections) {
        findPreference<Preference?>(getString(key))?.setOnPreferenceClickListener {
            findNavController().navigate(direction)
            return@setOnPreferenceClickListener true
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be set before the XML loads, so the preferences here read and store their values in
        // that named file instead of the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.preference_file_name)
        setPreferencesFromResource(R.xml.preferences_app_info, null)

        findPreference<Preference?>(getString(R.string.pref_key_app_version))?.apply {
            summary = getAppVersion()
        }

        findPreference<Preference?>(getString(R.string.pref_key_oss_licenses))?.apply {
            setOnPreferenceClickListener {
                // The title is a static setting on the licences activity, so it has to be set
                // before the activity starts.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.app_oss_license_title))
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
                return@setOnPreferenceClickListener true
            }
        }

        setPreferenceNavigationAction(
            R.string.pref_key_crashreport_info,
            AppInfoSettingsHostFragmentDirections.actionAppInfoSettingToCrashreportInformation()
        )



        if (BuildConfig.BUILD_TYPE != "release") {
            // Built in code rather than in the XML, so release builds never contain it; it is
            // appended at the end of the screen.
            Preference(requireContext()).apply {
                title = getString(R.string.preference_debug_menu_title)
                setOnPreferenceClickListener {
                    findNavController().navigate(AppInfoSettingsHostFragmentDirections.actionAppInfoSettingsToDebugSettings())
                    return@setOnPreferenceClickListener true
                }
            }.run {
                preferenceScreen.addPreference(this)
            }
        }
    }

}
