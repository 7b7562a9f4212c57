/*
 * Registers the calendar screen's three view models with Koin, each resolving its dependencies
 * from the container.
 */
package feature.calendar

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val calendarScreens = module {

    viewModel { CalendarViewModel(get()) }
    // The arguments are named, so the six get() calls match their parameters in any order.
    viewModel { DayListViewModel(
        getDisplayEventListStream = get(),
        saveScheduledIntakeEventOnce = get(),
        setObjectiveStateUsecase = get(),
        markDayAsNonConsumption = get(),
        markDayAsNonCraving = get(),
        getEventStatusForDayStream = get()
    )}
    viewModel { InteractionViewModel(
        hasUserSubstitutionCreated = get(),
        threader = get(),
        changelogDataStore = get(),
        appInfo = get()
    )}

}
