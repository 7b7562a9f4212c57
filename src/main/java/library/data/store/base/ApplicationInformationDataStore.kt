/*
 * Declares app bookkeeping as reactive calls. Single reads return flags and the exit timestamp.
 * Completable writes record changelog visits, highlight dialog displays, the forced lock screen
 * and the default reminder flag. No Flowable reads are declared, so callers must query again to
 * see changes.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Single

interface ApplicationInformationDataStore {
    fun isAppUpdated(): Single<Boolean>
    fun getUnlockSinceLastLockOnce(): Single<Boolean>
    fun updateSinceLastChangelogVisit(): Single<Boolean>
    fun setForceLockScreenOnce(forceLockScreen: Boolean): Completable
    fun recordHighlightDialogDisplay(): Completable
    fun recordChangelogVisit(): Completable
    fun setUserExitTimestampOnce(timestamp: Long): Completable
    fun getUserExitTimestampOnce(): Single<Long>
    fun isDefaultReminderAdded(): Single<Boolean>
    fun setDefaultReminderAdded(newValue: Boolean): Completable
    fun resetChangelogFlags(): Completable
}
