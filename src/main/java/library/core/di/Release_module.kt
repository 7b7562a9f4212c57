/*
 * toolsModule eagerly builds FirebaseLoggingProvider with forceLogging set to false, so the
 * Crashlytics tree is planted only when crash reports are activated. telemetryModule supplies the
 * shared FirebaseCrashlytics instance.
 */
package library.core.di

import com.google.firebase.crashlytics.FirebaseCrashlytics

import library.core.development.tools.provider.FirebaseLoggingProvider
import library.core.preferences.AppSettings

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val toolsModule: Module = module() {
    single<FirebaseLoggingProvider>(createdAtStart = true) { FirebaseLoggingProvider(androidApplication(),
        get<AppSettings>(),
        false
    ) }
}

val telemetryModule: Module = module() {
    single<FirebaseCrashlytics> { FirebaseCrashlytics.getInstance() }
}
