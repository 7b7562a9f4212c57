/*
 * Declares the app settings calls: one-shot reads of the timeout and PIN-lock state, PIN
 * deactivation, and a Flowable of PIN-lock state.
 */
package library.data.store.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface AppSettingsDataStore {
    fun getTimeoutInMillisOnce(): Single<Long>
    fun getPinLockActivationStateOnce(): Single<Boolean>
    fun deactivatePinOnce(): Completable
    fun isPinLockActiveOnceAndStream(): Flowable<Boolean>
}
