package library.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.executor.PostExecutionThread
import library.data.provider.CsvExportProvider
import library.data.store.base.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.definition.BeanDefinition
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

class DataModulesTest {

    /** The stores and the main thread come from other modules of the app; here they are fakes. */
    private val outside = module {
        single<AppSettingsDataStore> { quiet() }
        single<ApplicationInformationDataStore> { quiet() }
        single<ConsumptionDataStore> { quiet() }
        single<ConsumptionUnitDataStore> { quiet() }
        single<CravingDataStore> { quiet() }
        single<DeliveryMethodDataStore> { quiet() }
        single<IntakeDataStore> { quiet() }
        single<MedicationDataStore> { quiet() }
        single<MoodDataStore> { quiet() }
        single<ObjectiveDataStore> { quiet() }
        single<ReminderDataStore> { quiet() }
        single<ScheduleDataStore> { quiet() }
        single<SubstanceDataStore> { quiet() }
        single<SubstitutionDataStore> { quiet() }
        single<SubstitutionUnitDataStore> { quiet() }
        single<UserPreferenceDataStore> { quiet() }
        single<CsvExportProvider> { quiet() }
        single<PostExecutionThread> { trampoline }
    }

    /** A store that never answers; use cases may build their streams in their constructors. */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                Flowable::class.java -> Flowable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Completable::class.java -> Completable.never()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T

    @Suppress("UNCHECKED_CAST")
    @Test
    fun everyRegisteredUseCaseResolvesFromTheRepositoriesAndExecutors() {
        val koin = koinApplication { modules(Data.modules + outside) }.koin
        // Module.definitions is internal to Koin; its JVM getter is public.
        val definitions = usecases.javaClass.getMethod("getDefinitions").invoke(usecases) as Set<*>
        assertTrue(definitions.size > 90)
        definitions.forEach { koin.get<Any>((it as BeanDefinition<*>).primaryType as KClass<Any>, null, null) }
    }
}
