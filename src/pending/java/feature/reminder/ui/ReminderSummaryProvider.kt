package feature.reminder.ui

import feature.reminder.getInteractorsModule
import feature.reminder.getProviderModule
import feature.reminder.getViewModelsModule
import modules.ModuleDefinition

internal object ReminderSummaryProvider {

    /**
     * Returns the interactor, view model and provider module definitions, in that order.
     */
    fun getSummaries(): List<ModuleDefinition> {
        return listOf(
                getInteractorsModule(),
                getViewModelsModule(),
                getProviderModule()
        )
    }

}
