package de.velrato.checkpoints.preferences

import androidx.lifecycle.ViewModel
import e7.a_2
import library.data.usecase.DeactivateSubstitutionPlanOnce
import v7.a

class MainSettingViewModel(
    private val deactivateSubstitutionPlanOnce: DeactivateSubstitutionPlanOnce
) : ViewModel() {
    private val compositeDisposable = a_2()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.d()
    }

    /**
     * Each call starts a new run of the use case with Unit as its only input.
     */
    fun resetSubstitutionSchedule(){
        deactivateSubstitutionPlanOnce(Unit).t().u().a(compositeDisposable)
    }
}
