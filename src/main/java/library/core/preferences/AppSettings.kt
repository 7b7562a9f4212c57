package library.core.preferences

import com.chibatching.kotpref.KotprefModel
import java.util.concurrent.TimeUnit
import library.core.R

/*
 * All app settings which have to be global or used across modules have to be run through this class.
 */
object AppSettings : KotprefModel() {

    /**
     * Step size for pinTimeout: 15 minutes, or 900000 ms.
     */
    private val timeoutIncrementMilli = TimeUnit.MINUTES.toMillis(15)

    override val kotprefName: String =
        context.getString(R.string.preference_file_name)

    var disclaimerAccepted by booleanPref(default = false, key = context.getString(R.string.pref_key_disclaimer_accepted))

    var crashreportsActivated by booleanPref(default = false, key = context.getString(R.string.pref_key_crashlytics))

    var pinLockActivated by booleanPref(default = false, key = context.getString(R.string.pref_key_pin_lock_active))

    var pin by stringPref(default = "", key = context.getString(R.string.pref_key_pin_lock_value))

    /**
     * The default of 30 minutes is two increments; pinTimeoutAsMultiplier truncates other values,
     * so 20 minutes reads back as 1.
     */
    var pinTimeout by longPref(default = TimeUnit.MINUTES.toMillis(30), key = context.getString(R.string.pref_key_pin_lock_timeout))

    var onboardingFinished by booleanPref(default = false, key = context.getString(R.string.pref_key_onboarding_finished))

    // TODO:  Pls, why is this not in the data store?
    val pinTimeoutAsMultiplier
        get() = (pinTimeout / timeoutIncrementMilli).toInt()

    // TODO: Pls why is this not in the data store? Helpers shouldn't be part of a storage class. Usually static.
    // sets the timeout as a multiple of timeoutIncrementMilli
    fun setPinTimeout(timoutIncrements: Int) {
        // For example, 2 increments give 2 × 900000 = 1800000 ms, which is the default timeout.
        pinTimeout = (timeoutIncrementMilli * timoutIncrements)
    }
}
