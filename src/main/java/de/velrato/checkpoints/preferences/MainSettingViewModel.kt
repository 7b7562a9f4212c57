/*
 * Offers one action that runs the substitution plan deactivation use case and ties its
 * subscription to the ViewModel's lifetime.
 */
package de.velrato.checkpoints.preferences

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import library.data.usecase.DeactivateSubstitutionPlanOnce

class MainSettingViewModel(
    private val deactivateSubstitutionPlanOnce: DeactivateSubstitutionPlanOnce
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun resetSubstitutionSchedule(){
        // onErrorComplete turns any error into a silent completion, so failures are never
        // reported. Disposing the subscription in onCleared cancels work that is still running.
        deactivateSubstitutionPlanOnce(Unit).onErrorComplete().subscribe().addTo(compositeDisposable)
    }
}
