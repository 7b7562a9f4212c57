/*
 * Koin modules for core services and preferences. coreModule creates both of its singletons
 * eagerly at start. As a result, FirebaseCrashreportingProvider reads the crash-report setting
 * during Koin startup, and the FirebaseCrashlytics and AppSettings definitions must already be
 * loaded at that point.
 */
package library.core.di

import android.content.Context

import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics

import library.core.R
import library.core.development.tools.provider.AnalyticsProvider
import library.core.development.tools.provider.CrashreportingProvider
import library.core.development.tools.provider.FirebaseCrashreportingProvider
import library.core.development.tools.provider.MockAnalyticsProvider
import library.core.preferences.AppSettings
import library.core.preferences.AppSettingsDataImpl
import library.data.store.base.AppSettingsDataStore

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val coreModule: Module = module() {
    single<AnalyticsProvider>(createdAtStart = true) { MockAnalyticsProvider() }
    single<CrashreportingProvider>(createdAtStart = true) {
        FirebaseCrashreportingProvider(
            get<FirebaseCrashlytics>(),
            get<AppSettings>()
        )
    }
}

val preferenceModule: Module = module() {
    single<AppSettings> { AppSettings }
    // bind makes this one instance resolvable as AppSettingsDataStore as well as
    // AppSettingsDataImpl.
    single<AppSettingsDataImpl> { AppSettingsDataImpl(androidContext(),
        get<AppSettings>()
    ) } bind AppSettingsDataStore::class
    // The name qualifier means this SharedPreferences is returned only when requested with
    // named("CustomPreferences").
    single<SharedPreferences> (named("CustomPreferences")) {
        androidContext()
            .getSharedPreferences(
                androidContext().getString(R.string.preference_file_name),
                Context.MODE_PRIVATE
            )
    }
}
