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
 * Every get() here must resolve from modules loaded with this one; a missing binding fails only
 * when that view model is first requested, not at startup.
 */
val consumptionScreens = module {
    // Parameters: id of the entry to edit and the preselected date/time
    viewModel { (entryId: Long, preSelectedDateTime: LocalDateTime) ->
        ConsumptionInputViewModel(
            entryId = entryId,
            preSelectedDateTime = preSelectedDateTime,
            saveConsumption = get(),
            consumptionMapper = get(),
            deleteConsumption = get(),
            getConsumption = get(),
            getLastConcentrationUnit = get(),
            getLastDeliveryMethodUnit = get(),
            streamSelectedConsumptionReasons = get(),
            setSelectedConsumptionReasons = get(),
            clearSelectedConsumptionReason = get(),
            toggleSelectedConsumptionReason = get(),
        )
    }

    viewModel {
        ConsumptionSearchViewModel(
            streamFilteredSubstanceList = get(),
            addUserEnteredSubstance = get(),
            removeSubstanceByName = get(),
        )
    }

    viewModel {
        DeliveryMethodSearchViewModel(
            streamFilteredDeliveryMethodList = get(),
            addUserEnteredDeliveryMethod = get(),
            removeDeliveryMethod = get(),
        )
    }

    viewModel {
        ConsumptionUnitSearchViewModel(
            streamFilteredConsumptionUnits = get(),
            addUserEnteredConsumptionUnit = get(),
            removeUserEnteredConsumptionUnit = get(),
        )
    }

    // Takes one Int from parametersOf and passes it on as entryId. Parameters are destructured by
    // position, so passing a value of another type fails with a cast error on resolution.
    viewModel { (selectedIndex: Int) ->
        ConsumptionReasonInputViewModel(
            entryId = selectedIndex,
            getDefaultConsumptionReason = get(),
            streamSelectedConsumptionType = get(),
            streamUserEnteredConsumptionReasons = get(),
            streamLastUsedConsumptionReasons = get(),
            setReasonVisibility = get(),
            toggleSelectedConsumptionReason = get(),
            addUserEnteredConsumptionReason = get(),
            resourceProvider = get(),
        )
    }
}

/**
 * factory builds a new ConsumptionMapper on every get(), so no instance is shared between view
 * models.
 */
val mapper = module {
    factory { ConsumptionMapper() }
}
