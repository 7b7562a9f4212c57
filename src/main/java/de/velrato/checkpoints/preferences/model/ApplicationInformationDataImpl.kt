/*
 * Exposes app-state values held in the wrapped model as RxJava Completables and Singles: the
 * changelog marker, last-seen version, exit timestamp, lock flag and reminder flag. Version
 * comparisons use the installed package's version code, which is read when a stream is subscribed.
 * Every read and write runs at subscription rather than at the method call, so a returned stream
 * does nothing until subscribed and repeats its work on each subscription.
 */
package de.velrato.checkpoints.preferences.model

import io.reactivex.Completable
import io.reactivex.Single
import android.content.pm.PackageManager
import timber.log.Timber
import library.data.store.base.ApplicationInformationDataStore

/**
 * Implementation for [library.data.store.base.ApplicationInformationDataStore] that serves
 * as a wrapper on top of [ApplicationInformationModel].
 */
class ApplicationInformationDataImpl(private val appInfo: ApplicationInformationModel) :
    ApplicationInformationDataStore {
    override fun recordHighlightDialogDisplay(): Completable {
        // fromCallable ignores the returned Completable, so the stream simply completes after the
        // assignment.
        return Completable.fromCallable {
            appInfo.lastAppVersion = checkAppVersionCode()
            Completable.complete()
        }
    }

    override fun resetChangelogFlags(): Completable {
        return Completable.fromCallable {
            // Zeroing both markers makes the next update and changelog checks report true for any
            // installed version code above 0.
            appInfo.changelogLastOpenVersionCode = 0
            appInfo.lastAppVersion = 0
            Completable.complete()
        }
    }

    override fun recordChangelogVisit(): Completable {
        return Completable.fromCallable {
            appInfo.changelogLastOpenVersionCode = checkAppVersionCode()
            Completable.complete()
        }
    }

    override fun updateSinceLastChangelogVisit(): Single<Boolean> {
        return Single.fromCallable {
            // Example: installed 42 and last opened 40 gives true, and after recordChangelogVisit
            // stores 42 it gives false.
            checkAppVersionCode() > appInfo.changelogLastOpenVersionCode
        }
    }

    override fun getUserExitTimestampOnce(): Single<Long> {
        return Single.defer { Single.just(appInfo.applicationExitTimestamp) }
    }

    override fun getUnlockSinceLastLockOnce(): Single<Boolean> {
        return Single.defer { Single.just(appInfo.forceLockScreen) }
    }

    override fun setUserExitTimestampOnce(timestamp: Long): Completable {
        return Completable.defer {
            appInfo.applicationExitTimestamp = timestamp
            Completable.complete()
        }
    }

    override fun setForceLockScreenOnce(forceLockScreen: Boolean): Completable {
        return Completable.defer {
            appInfo.forceLockScreen = forceLockScreen
            Completable.complete()
        }
    }

    override fun setDefaultReminderAdded(newValue: Boolean): Completable {
        return Completable.fromAction {
            appInfo.defaultReminderAdded = newValue
        }
    }

    override fun isDefaultReminderAdded(): Single<Boolean> {
        // The flag is read at subscription, like the deferred getters above.
        return Single.fromCallable { appInfo.defaultReminderAdded }
    }

    override fun isAppUpdated(): Single<Boolean> {
        return Single.fromCallable { checkAppUpdate() }
    }

    private fun checkAppUpdate(): Boolean {
        val codeVersion = checkAppVersionCode()
        Timber.d("AppVersionCode: $codeVersion - lastAppVersion: ${appInfo.lastAppVersion}")
        // Storing the current code is a side effect, so 10 against a stored 9 yields true once,
        // then false until the code rises again.
        return (codeVersion > appInfo.lastAppVersion).also {
            appInfo.lastAppVersion = codeVersion
        }
    }

    @Suppress("deprecation")
    private fun checkAppVersionCode(): Int {
        return try {
            ApplicationInformationModel.context.packageManager.getPackageInfo(
                ApplicationInformationModel.context.packageName, 0
            ).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            // Returning 0 makes the update and changelog checks report false against stored values
            // of 0 or more.
            0
        }
    }
}
