/*
 * Declares three Koin modules: one binding platform services and a clock, one holding two
 * preference model objects as singletons, and one building data stores. The casts register each
 * instance under its interface type, so consumers request the interface.
 */
package de.velrato.checkpoints.di

import de.velrato.checkpoints.executor.UiThread
import de.velrato.checkpoints.preferences.model.ApplicationInformationDataImpl
import de.velrato.checkpoints.preferences.model.ApplicationInformationModel
import de.velrato.checkpoints.preferences.model.UserPreferencesDataImpl
import de.velrato.checkpoints.preferences.model.UserPreferenceModel
import de.velrato.checkpoints.resources.AndroidResourceProvider
import library.data.executor.PostExecutionThread
import library.data.provider.ResourceProvider
import library.data.store.base.ApplicationInformationDataStore
import library.data.store.base.UserPreferenceDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.threeten.bp.Clock

val applicationModule =
      module {
        single {
          // Because of the cast, Koin registers this single under PostExecutionThread, so a
          // request for UiThread itself would not resolve it.
          UiThread() as PostExecutionThread
        }
      // androidContext() only works if the Android context was supplied when Koin was started.
      single { AndroidResourceProvider(androidContext()) as ResourceProvider}

          // factory, not single: every injection calls Clock.systemDefaultZone() again.
          factory{ Clock.systemDefaultZone() }
    }

val preferences = module {
    single {
        // No parentheses: the object itself is registered, so every injection gets that one
        // instance.
        UserPreferenceModel
    }
    single {
        ApplicationInformationModel
    }
}

val dataStores = module {
    factory {
        // Each injection builds a new store, and get() fills its constructor argument from the
        // container at that moment.
        UserPreferencesDataImpl(get()) as UserPreferenceDataStore
    }

    factory {
        ApplicationInformationDataImpl(get()) as ApplicationInformationDataStore
    }
}
