/*
 * Returns the Koin modules interactors, viewmodels and provider as one list, in that order.
 */
package feature.reminder.ui

import feature.reminder.interactors
import feature.reminder.provider
import feature.reminder.viewmodels
import org.koin.core.module.Module

internal object ReminderSummaryProvider {

    fun getSummaries(): List<Module> {
        return listOf(
                interactors,
                viewmodels,
                provider
        )
    }

}
