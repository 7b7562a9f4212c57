/*
 * Checks that the Koin graph resolves. It starts Koin with Data.modules, the storage modules and a
 * module of placeholder bindings, then asks the root scope for every definition it holds and
 * collects those that throw. Placeholders come from absent(), a proxy whose every method returns
 * null, so they satisfy injection without behaviour; Clock is real.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)

package library.storage

import android.app.Application
import app.storage.StorageModules
import library.data.Data
import library.data.executor.PostExecutionThread
import library.data.provider.CsvExportProvider
import library.data.provider.ResourceProvider
import library.data.store.base.AppSettingsDataStore
import library.data.store.base.ApplicationInformationDataStore
import library.data.store.base.UserPreferenceDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock
import java.lang.reflect.Proxy

/** An empty implementation of an interface other slices provide. */
private inline fun <reified T : Any> absent(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageModulesTest {

    /**
     * Koin keeps one global context, so it is stopped after each test, leaving the next startKoin
     * free to run.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun everyRepositoryAndUseCaseResolvesWithTheDataAndStorageModules() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(Data.modules + StorageModules.getModules() + module {
                single<ResourceProvider> { absent() }
                single<PostExecutionThread> { absent() }
                single<UserPreferenceDataStore> { absent() }
                single<CsvExportProvider> { absent() }
                single<ApplicationInformationDataStore> { absent() }
                single<AppSettingsDataStore> { absent() }
                single<Clock> { Clock.systemDefaultZone() }
            })
        }.koin
        val root = koin.scopeRegistry.rootScope
        // runCatching keeps the loop going past a failed lookup, so one run names every broken
        // definition as "Type: message".
        val unresolved = root._scopeDefinition.definitions.toList().mapNotNull { definition ->
            runCatching { @Suppress("UNCHECKED_CAST") root.get<Any>(definition.primaryType as kotlin.reflect.KClass<Any>, definition.qualifier, null) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName}: ${it.message}" }
        }
        // Comparing against an empty list puts all failures in the assertion message at once.
        assertEquals(emptyList<String>(), unresolved)
    }
}
