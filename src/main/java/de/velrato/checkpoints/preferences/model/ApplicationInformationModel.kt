/*
 * Persists internal app state as Kotpref properties that read and write a shared-preferences file
 * directly: sync markers, exit time, a lock flag, last seen versions, survey permissions and a
 * one-time reminder flag.
 */
package de.velrato.checkpoints.preferences.model

import com.chibatching.kotpref.KotprefModel
import de.velrato.checkpoints.R
import library.core.preferences.AppSettings

object ApplicationInformationModel: KotprefModel() {

    /**
     * The file name comes from the same resource as UserPreferenceModel, so both objects share one
     * preferences file. AppSettings.context must be set before this object is first used, because
     * the keys below are resolved as it initializes.
     */
    override val kotprefName = AppSettings.context.getString(R.string.preference_file_name)

    /**
     * This is for internally use only
     */

    private var timelineSyncDate by longPref(
        key = AppSettings.context.getString(R.string.pref_key_timeline_sync_date)
    )

    private var existsSyncDate by booleanPref(
        key = AppSettings.context.getString(R.string.pref_key_sync_date_exists)
    )

    var applicationExitTimestamp by longPref(
        key = AppSettings.context.getString(R.string.pref_key_application_exit_timestamp)
    )

    var forceLockScreen by booleanPref(
        key = AppSettings.context.getString(R.string.pref_key_unlock_since_last_lock)
    )

    var changelogLastOpenVersionCode by intPref(
        key = AppSettings.context.getString(R.string.pref_key_changelog_version_last_open)
    )

    var lastAppVersion by intPref(
        key = AppSettings.context.getString(R.string.pref_key_last_app_version)
    )

    /**
     * Survey stuff
     */

    var lastSurveyRequest by longPref(
        key = context.getString(R.string.pref_key_survey_request_timestamp)
    )

    /**
     * Defaults to true, so survey requests stay allowed until something stores false.
     */
    var surveyRequestPermitted by booleanPref(
        key = context.getString(R.string.pref_key_survey_request_permitted),
        default = true
    )

    var surveyExtensionRequestPermitted by booleanPref(
        key = context.getString(R.string.pref_key_survey_extension_request_permitted),
        default = true
    )

    /**
     * Initializers
     */

    var defaultReminderAdded by booleanPref(
        key = context.getString(R.string.pref_key_reminder_default_added)
    )

}
