/*
 * Declares two Koin modules that build the craving screens' view models and the mapper they use.
 * Koin resolves every constructor argument by type through get(), so each use case, the
 * ResourceProvider and the CravingMapper must be registered in the running Koin application before
 * either view model is requested. The first view model's CravingMapper comes from the mapper
 * module, so both modules need to be loaded together.
 */
package feature.craving.di

import feature.craving.CravingInputViewModel
import feature.craving.CravingTriggerInputViewModel

import feature.craving.mapper.CravingMapper

import library.data.provider.ResourceProvider
import library.data.usecase.AddUserEnteredTriggerOnce
import library.data.usecase.ClearSelectedCravingTriggerOnce
import library.data.usecase.DeleteCravingOnce
import library.data.usecase.GetCravingItemOnce
import library.data.usecase.GetDefaultCravingTrigger
import library.data.usecase.GetLastUsedTriggerOnceAndStream
import library.data.usecase.GetSelectedTriggerOnceAndStream
import library.data.usecase.GetUserEnteredTriggerOnceAndStream
import library.data.usecase.SaveCravingOnce
import library.data.usecase.SetSelectedCravingTriggerOnce
import library.data.usecase.SetUserTriggerInvisible
import library.data.usecase.ToggleSelectedCravingTriggerOnce

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import org.threeten.bp.LocalDateTime

/**
 * Both view model factories take GetSelectedTriggerOnceAndStream and
 * ToggleSelectedCravingTriggerOnce, each resolved through get() in its own factory.
 */
val cravingScreens = module {
    // Parameters: the entry id to edit and the timestamp to preselect.
    viewModel { (entryId: Long, preSelectedTimestamp: LocalDateTime) ->
        CravingInputViewModel(
            entryId = entryId,
            preSelectedDateTime = preSelectedTimestamp,
            saveCravingOnce = get<SaveCravingOnce>(),
            cravingMapper = get<CravingMapper>(),
            getCravingItemOnce = get<GetCravingItemOnce>(),
            deleteCravingOnce = get<DeleteCravingOnce>(),
            getSelectedTriggerOnceAndStream = get<GetSelectedTriggerOnceAndStream>(),
            toggleSelectedCravingTriggerOnce = get<ToggleSelectedCravingTriggerOnce>(),
            clearSelectedCravingTriggerOnce = get<ClearSelectedCravingTriggerOnce>(),
            setSelectedCravingTriggerOnce = get<SetSelectedCravingTriggerOnce>(),
        )
    }

    // This factory takes no injection parameters, so callers request it without parametersOf,
    // unlike the factory above.
    viewModel {
        // Arguments are passed by name, so their order here does not have to match the
        // constructor's declared order.
        CravingTriggerInputViewModel(
            getDefaultCravingTrigger = get<GetDefaultCravingTrigger>(),
            getSelectedTriggerOnceAndStream = get<GetSelectedTriggerOnceAndStream>(),
            toggleSelectedTriggerUseCase = get<ToggleSelectedCravingTriggerOnce>(),
            resourceProvider = get<ResourceProvider>(),
            addUserEnteredTriggerUseCase = get<AddUserEnteredTriggerOnce>(),
            getUserEnteredTriggerOnceAndStream = get<GetUserEnteredTriggerOnceAndStream>(),
            setUserTriggerInvisibleUseCase = get<SetUserTriggerInvisible>(),
            getLastUsedTriggerOnceAndStream = get<GetLastUsedTriggerOnceAndStream>(),
        )
    }
}

val mapper = module {
    // single keeps one CravingMapper for the whole Koin application, so every view model that
    // resolves it gets that same instance.
    single { CravingMapper() }
}
