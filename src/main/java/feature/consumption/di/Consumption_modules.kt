/*
 * Declares two Koin modules: one that builds the view models for the consumption screens and one
 * that supplies the consumption mapper. Each view model's dependencies are filled by `get()` from
 * the Koin graph when that view model is first requested. Two of the view models also take runtime
 * values, passed by position through `parametersOf`. The mapper module has to be loaded along with
 * the screens module so that any `get()` asking for a `ConsumptionMapper` can be resolved.
 */
package feature.consumption.di

import feature.consumption.ConsumptionInputViewModel
import feature.consumption.ConsumptionReasonInputViewModel
import feature.consumption.ConsumptionSearchViewModel
import feature.consumption.ConsumptionUnitSearchViewModel
import feature.consumption.DeliveryMethodSearchViewModel
import app.consumption.mapper.ConsumptionMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.threeten.bp.LocalDateTime

/**
 * Each `get()` resolves by the type of its constructor parameter. If a definition is missing, the
 * failure happens when the view model is requested, not when this module loads.
 */
val consumptionScreens = module {
    // Parameters: id of the entry to edit and the preselected date/time
    viewModel { (entryId: Long, preSelectedDateTime: LocalDateTime) ->
        ConsumptionInputViewModel(
            entryId = entryId,
            preSelectedDateTime = preSelectedDateTime,
            saveConsumption = get(),
            consumptionMapper = get(),
            deleteConsumptionOnce = get(),
            getConsumptionForIdOnce = get(),
            getLastUsedUnitForSubstanceOnceOnce = get(),
            getLastDeliveryMethodUnitForSubstanceOnce = get(),
            streamSelectedReasons = get(),
            setStreamSelectedConsumptionReasons = get(),
            clearSelectedReasons = get(),
            toggleSelectedConsumptionReason = get(),
        )
    }

    viewModel {
        // This view model and the other two search view models have the same shape: a filtered
        // stream plus operations to add and remove user-entered entries. None of them takes
        // runtime parameters.
        ConsumptionSearchViewModel(
            streamFilteredSubstanceListOnce = get(),
            addUserEnteredSubstance = get(),
            removeSubstanceByName = get(),
        )
    }

    viewModel {
        DeliveryMethodSearchViewModel(
            streamFilteredDeliveryMethods = get(),
            addUserEnteredDeliveryMethod = get(),
            removeUserEnteredDeliveryMethod = get(),
        )
    }

    viewModel {
        ConsumptionUnitSearchViewModel(
            streamFilteredConsumptionUnits = get(),
            addUserEnteredConsumptionUnit = get(),
            removeUserEnteredConsumptionUnit = get(),
        )
    }

    // Takes one Int from parametersOf and passes it on as selectedIndex. Parameters are destructured by
    // position, so passing a value of another type fails with a cast error on resolution.
    viewModel { (selectedIndex: Int) ->
        ConsumptionReasonInputViewModel(
            selectedIndex = selectedIndex,
            getDefaultMoodReason = get(),
            getSelectedMoodReasonsOnceAndStream = get(),
            getUserEnteredReasonOnceAndStream = get(),
            getLastUsedReasonOnceAndStream = get(),
            setUserReasonInvisible = get(),
            toggleSelectedMoodReasonOnce = get(),
            addUserEnteredReasonOnce = get(),
            resourceProvider = get(),
        )
    }
}

val mapper = module {
    // `factory` builds a new `ConsumptionMapper` for every `get()`, so no instance is shared
    // between view models.
    factory { ConsumptionMapper() }
}
