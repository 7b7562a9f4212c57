package de.velrato.checkpoints.survey

import androidx.lifecycle.ViewModel
import library.data.store.base.ApplicationInformationDataStore

/**
 * ViewModel for the survey request dialog
 */
class SurveyViewModel(private val appSettingsDataImpl : ApplicationInformationDataStore): ViewModel() {

    /**
     * Marks the survey as postponed
     */
    fun postponeSurvey() {
        // The dialog's neutral button calls this just before it dismisses.
        this.appSettingsDataImpl.refreshSurveyTimestamp().p()
    }

    /**
     * Marks the survey as declined
     */
    fun declineSurvey() {
        // The dialog's negative button calls this just before it dismisses.
        appSettingsDataImpl.markSurveyDeclined().p()
    }

}
