/*
 * Registers the Koin definitions that build the statistics screens' view models and a file
 * deletion observer used by export. Each view model's use cases are resolved from the Koin graph
 * with get. Their definitions must therefore be registered in another loaded module, and a missing
 * one fails only when that view model is first requested. Four definitions read positional
 * parameters that the caller supplies through parametersOf, and the rest take none.
 */
package feature.statistics

import feature.statistics.consumption.ConsumptionStatisticsViewModel
import feature.statistics.consumption.ConsumptionSubstanceSelectionViewModel
import feature.statistics.craving.CravingStatisticsViewModel
import feature.statistics.export.ExportViewModel
import feature.statistics.export.FileDeletionLifecycleObserver
import feature.statistics.mood.MoodStatisticsViewModel
import feature.statistics.substitution.DiagramTimeframe
import feature.statistics.substitution.SubstitutionStatisticsViewModel

import library.data.entity.craving.CravingIntensityScale
import library.data.entity.mood.MoodValueScale
import library.data.usecase.export.ExportAllEntriesUsecase
import library.data.usecase.export.ExportConsumptionEntriesUsecase
import library.data.usecase.export.ExportCravingEntriesUsecase
import library.data.usecase.export.ExportMoodEntriesUsecase
import library.data.usecase.export.ExportSubstitutionEntriesUsecase
import library.data.usecase.statistic.GetConsumptionEntriesForTimeframe
import library.data.usecase.statistic.GetCravingTriggerDistributionOnceAndStream
import library.data.usecase.statistic.GetGroupedSubstitutionEventsOnceAndStream
import library.data.usecase.statistic.GetMoodEntriesForTimeFrameEventsOnceAndStream
import library.data.usecase.statistic.GetMoodTriggerByOccurenceOnceAndStream
import library.data.usecase.statistic.GetRecordedSubstitutionIntakeEventsOnceAndStream
import library.data.usecase.statistic.GetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.GetSubstancesWithConsumptionAmountForTimeFrame
import library.data.usecase.statistic.GetUsedSubstancesOnceAndStream
import library.data.usecase.statistic.SetSavedSubstanceSelectionUsecase
import library.data.usecase.statistic.StreamFilteredCravingEntriesUsecase
import library.data.usecase.statistic.StreamSavedConsumptionForTimeframeUsecase
import library.data.usecase.statistic.StreamScheduleDataUsecase

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewmodels = module {

    // The destructured parameters are matched by position, so the caller must pass the intensity
    // filter first and the timeframe second; a wrong order or type fails when the view model is
    // resolved.
    viewModel { (initialFilter: CravingIntensityScale, initialTimeframe: DiagramTimeframe) ->
        CravingStatisticsViewModel(
            initialFilter,
            initialTimeframe,
            get<GetCravingTriggerDistributionOnceAndStream>(),
            get<StreamFilteredCravingEntriesUsecase>()
        )
    }

    // Only a timeframe is expected here, so the caller passes exactly one parameter.
    viewModel { (initialTimeframe: DiagramTimeframe) ->
        SubstitutionStatisticsViewModel(
            initialTimeframe = initialTimeframe,
            getSubstitutionEventsOnceAndStream = get<GetGroupedSubstitutionEventsOnceAndStream>(),
            getRecordedSubstitutionIntakeEventsOnceAndStream = get<GetRecordedSubstitutionIntakeEventsOnceAndStream>(),
            streamScheduleDataUsecase = get<StreamScheduleDataUsecase>(),
        )
    }

    // Same order as the craving definition: the mood filter comes before the timeframe.
    viewModel { (initialFilter: MoodValueScale, initialTimeframe: DiagramTimeframe) ->
        MoodStatisticsViewModel(
            initialFilter = initialFilter,
            initialTimeframe = initialTimeframe,
            getMoodTriggerByOccurrence = get<GetMoodTriggerByOccurenceOnceAndStream>(),
            getMoodEntriesForTimeFrame = get<GetMoodEntriesForTimeFrameEventsOnceAndStream>()
        )
    }

    // The filter here is a plain String rather than a scale type, and the
    // GetSavedSubstanceSelectionUsecase type injected here is also injected into the substance
    // selection view model below.
    viewModel { (initialFilter: String, initialTimeframe: DiagramTimeframe) ->
        ConsumptionStatisticsViewModel(
            initialFilter = initialFilter,
            initialTimeFrame = initialTimeframe,
            getConsumptionEntriesForTimeFrame = get<GetConsumptionEntriesForTimeframe>(),
            getSubstancesWithConsumptionAmountForTimeFrame = get<GetSubstancesWithConsumptionAmountForTimeFrame>(),
            getSavedSubstanceSelection = get<GetSavedSubstanceSelectionUsecase>(),
            streamSavedConsumptionForTimeframe = get<StreamSavedConsumptionForTimeframeUsecase>()
        )
    }

    // Takes no parameters, so a plain viewModel lookup is enough; it receives one export use case
    // per entry kind plus one for all entries.
    viewModel {
        ExportViewModel(
            allEntriesUsecase = get<ExportAllEntriesUsecase>(),
            cravingEntriesUsecase = get<ExportCravingEntriesUsecase>(),
            moodEntriesUsecase = get<ExportMoodEntriesUsecase>(),
            consumptionEntriesUsecase = get<ExportConsumptionEntriesUsecase>(),
            substitutionEntriesUsecase = get<ExportSubstitutionEntriesUsecase>()
        )
    }


    // Receives the setter for the saved substance selection together with a getter for it and a
    // stream of used substances.
    viewModel {
       ConsumptionSubstanceSelectionViewModel(
            setSavedSubstanceSelection = get<SetSavedSubstanceSelectionUsecase>(),
            streamUsedSubstances = get<GetUsedSubstancesOnceAndStream>(),
            streamSavedSubstanceSelection = get<GetSavedSubstanceSelectionUsecase>()
        )
    }

    // factory hands out a new observer on every request rather than a shared one, and
    // androidContext() requires Koin to have been started with an Android context, otherwise
    // resolution throws.
    factory { FileDeletionLifecycleObserver(context = androidContext()) }
}
