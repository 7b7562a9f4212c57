/*
 * Declares the Koin modules for the tracking feature: a notification channel manager, the
 * substitution screens' view models and two item mappers. Each get() is resolved by type when the
 * object is created, so every module supplying those types must be loaded into the same Koin
 * container first.
 */
package feature.tracking.di

import feature.tracking.selection.SubstitutionSubstanceSelectionViewModel
import feature.tracking.selection.SubstitutionUnitSelectionViewModel
import feature.tracking.substitution.intake.extra.SubstitutionExtraIntakeViewModel
import feature.tracking.substitution.intake.plan.SubstitutionPlanIntakeViewModel
import feature.tracking.substitution.planning.InfoViewModel
import feature.tracking.substitution.planning.SubstitutionNotificationViewModel
import feature.tracking.substitution.planning.SubstitutionSelectionViewModel
import library.core.notification.NotificationChannelManager
import library.data.usecase.TimelineService
import feature.tracking.mapper.ScheduleItemMapper
import feature.tracking.mapper.SubstitutionItemMapper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.threeten.bp.LocalDateTime

val manager = module {
    // A new manager is built on every request, and androidContext() fails unless an Android
    // context was registered when Koin started.
    factory { NotificationChannelManager(androidContext()) }
}

val substitutionSetup = module {
    // Each get() fills one constructor argument by its type, so any change to a constructor's
    // parameters needs a matching change to its get() calls.
    viewModel { SubstitutionSelectionViewModel(get(), get(), get(), get(), get()) }

    viewModel { SubstitutionNotificationViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { SubstitutionPlanIntakeViewModel(get(), get(), get()) }

    // entry id and preselected date/time are passed in as parameters
    viewModel { (entryId: Long, preSelectedDateTime: LocalDateTime) ->
        SubstitutionExtraIntakeViewModel(entryId, preSelectedDateTime, get(), get(), get(), get())
    }

    viewModel { InfoViewModel() }

    viewModel { SubstitutionUnitSelectionViewModel(get(), get(), get()) }

    viewModel { SubstitutionSubstanceSelectionViewModel(get(), get(), get()) }
}

val mapper = module {
    // The explicit type argument makes Koin look up a TimelineService definition for the time
    // parameter.
    factory { SubstitutionItemMapper(time = get<TimelineService>()) }

    factory { ScheduleItemMapper() }
}
