/*
 * Holds the user's notification settings and five saved consumption statistics as Kotpref
 * properties, and republishes changes to them through RxJava BehaviorSubjects. On first access,
 * each subject is seeded from the stored value, and the object registers itself as a listener on
 * its own preference file. When a matching key changes, onSharedPreferenceChanged reads the new
 * value back from the preferences and emits it. Subscribers therefore get the current value at
 * once and then every later change.
 */
package de.velrato.checkpoints.preferences.model

import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel
import de.velrato.checkpoints.R
import library.core.preferences.AppSettings
import org.threeten.bp.Duration
import io.reactivex.subjects.BehaviorSubject

object UserPreferenceModel : KotprefModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    override val kotprefName = AppSettings.context.getString(R.string.preference_file_name)

    /**
     * USER PREFERENCES
     */

    /**
     * Activates whether notifications are sent to the user for new substitutions
     */
    var substitutionNotificationActive by booleanPref(
        default = false,
        key = AppSettings.context.getString(R.string.pref_key_substitution_notification_active)
    )

    /**
     * The last time the status of the notification preference was changed.
     * A change of this value re-publishes the notification preference.
     */
    var lastNotificationChangeTimestamp by longPref(
        default = -1L,
        key = AppSettings.context.getString(R.string.pref_key_last_notification_change_timestamp)
    )

    /**
     * Activates whether extra notifications are sent to the user based on the lead time defined below
     */
    var substitutionExtraNotificationActive by booleanPref(
        default = false,
        key = AppSettings.context.getString(R.string.pref_key_substitution_extra_notification_active)
    )

    /**
     * Lead time of the extra notifications.
     */
    var substitutionExtraNotificationLead by longPref(
        default = Duration.ofHours(1).toMillis(),
        key = AppSettings.context.getString(R.string.pref_key_substitution_extra_notification_lead)
    )

    /**
     * Consumption of the last five added
     */
    var statisticConsumption1 by stringPref(key = AppSettings.context.getString(R.string.pref_key_statistics_consumption_1))
    var statisticConsumption2 by stringPref(key = AppSettings.context.getString(R.string.pref_key_statistics_consumption_2))
    var statisticConsumption3 by stringPref(key = AppSettings.context.getString(R.string.pref_key_statistics_consumption_3))
    var statisticConsumption4 by stringPref(key = AppSettings.context.getString(R.string.pref_key_statistics_consumption_4))
    var statisticConsumption5 by stringPref(key = AppSettings.context.getString(R.string.pref_key_statistics_consumption_5))

    /** Observer stuff */

    init {
        // Registering here sends every write to this file to onSharedPreferenceChanged, including
        // writes made through the delegated properties above.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Each subject starts with the value stored when the object is first accessed, so a new
     * subscriber immediately receives the current setting.
     */
    private val notificationActivePublisher =
        BehaviorSubject.createDefault(this.substitutionNotificationActive)
    private val extraNotificationActivePublisher =
        BehaviorSubject.createDefault(this.substitutionExtraNotificationActive)
    private val extraNotificationLeadPublisher =
        BehaviorSubject.createDefault(this.substitutionExtraNotificationLead)
    private val savedStatisticConsumptions =
        BehaviorSubject.createDefault<List<String>>(fetchListOfSavedStatisticConsumptions())

    /**
     * Builds a list of exactly five entries in slot order 1 to 5, read through the delegated
     * properties. It runs once to seed savedStatisticConsumptions and again whenever any single
     * slot changes, so subscribers always receive all five slots rather than only the changed one.
     */
    private fun fetchListOfSavedStatisticConsumptions() = mutableListOf<String>()
        .apply {
            preferences
            add(statisticConsumption1)
            add(statisticConsumption2)
            add(statisticConsumption3)
            add(statisticConsumption4)
            add(statisticConsumption5)
        }

    /**
     * The getters return the subjects directly; subscribing yields the latest value first, then
     * each value emitted by onSharedPreferenceChanged.
     */
    fun getExtraNotificationActivePublisher(): BehaviorSubject<Boolean> = extraNotificationActivePublisher
    fun getExtraNotificationLeadPublisher(): BehaviorSubject<Long> = extraNotificationLeadPublisher
    fun getNotificationActivePublisher(): BehaviorSubject<Boolean> = notificationActivePublisher
    fun getSavedStatisticConsumptions(): BehaviorSubject<List<String>> = savedStatisticConsumptions

    /**
     * Compares the changed key against each resource key in turn; a key that matches none, or a
     * null key, emits nothing. Values are read from the passed preferences rather than through the
     * delegates, falling back to false or 0L when a key is absent.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        sharedPreferences.let { preferences ->

            when {
                // Writing substitutionNotificationActive alone emits nothing, because only a
                // change to the timestamp key re-reads the flag. The flag must therefore be stored
                // before the timestamp; writing the timestamp first publishes the old flag value.
                key == context.getString(R.string.pref_key_last_notification_change_timestamp) -> {
                    notificationActivePublisher.onNext(
                        preferences.getBoolean(
                            context.getString(
                                R.string.pref_key_substitution_notification_active
                            ), false
                        )
                    )
                }
                key == context.getString(R.string.pref_key_substitution_extra_notification_active) -> {
                    extraNotificationActivePublisher.onNext(
                        preferences.getBoolean(
                            context.getString(
                                R.string.pref_key_substitution_extra_notification_active
                            ), false
                        )
                    )
                }
                // Example: storing Duration.ofMinutes(30).toMillis() emits 1800000 to lead
                // subscribers.
                key == context.getString(R.string.pref_key_substitution_extra_notification_lead) -> {
                    extraNotificationLeadPublisher.onNext(
                        preferences.getLong(
                            context.getString(
                                R.string.pref_key_substitution_extra_notification_lead
                            ), 0L
                        )
                    )
                }
                // Any of the five slot keys triggers a full re-read. For example, changing slot 3
                // emits a new five-entry list in which only index 2 differs from the previous
                // emission.
                key == context.getString(R.string.pref_key_statistics_consumption_1) -> {
                    savedStatisticConsumptions.onNext(fetchListOfSavedStatisticConsumptions())
                }
                key == context.getString(R.string.pref_key_statistics_consumption_2) -> {
                    savedStatisticConsumptions.onNext(fetchListOfSavedStatisticConsumptions())
                }
                key == context.getString(R.string.pref_key_statistics_consumption_3) -> {
                    savedStatisticConsumptions.onNext(fetchListOfSavedStatisticConsumptions())
                }
                key == context.getString(R.string.pref_key_statistics_consumption_4) -> {
                    savedStatisticConsumptions.onNext(fetchListOfSavedStatisticConsumptions())
                }
                key == context.getString(R.string.pref_key_statistics_consumption_5) -> {
                    savedStatisticConsumptions.onNext(fetchListOfSavedStatisticConsumptions())
                }
            }
        }
    }
}
