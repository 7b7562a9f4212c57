/*
 * Assembles a TimelineRepository for Koin from six data stores, each fetched from the scope by
 * explicit type and then passed by name into TimelineDataRepository.
 */
package library.data

import library.data.repository.TimelineDataRepository
import library.data.repository.base.TimelineRepository
import library.data.store.base.ApplicationInformationDataStore
import library.data.store.base.ConsumptionDataStore
import library.data.store.base.CravingDataStore
import library.data.store.base.IntakeDataStore
import library.data.store.base.MoodDataStore
import library.data.store.base.ScheduleDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimelineRepositoryDefinition : Function2<Scope, DefinitionParameters, TimelineRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimelineRepository {
        // Explicit type arguments are needed because these locals declare no type. Lookups run in
        // this order, and Koin throws on the first type that has no definition.
        val intakeDataStore = scope.get<IntakeDataStore>()
        val cravingDataStore = scope.get<CravingDataStore>()
        val scheduleDataStore = scope.get<ScheduleDataStore>()
        val applicationInformationDataStore = scope.get<ApplicationInformationDataStore>()
        val moodDataStore = scope.get<MoodDataStore>()
        val consumptionDataStore = scope.get<ConsumptionDataStore>()

        // Named arguments bind each store to its parameter, so the lookup order above need not
        // match the constructor's order.
        return TimelineDataRepository(
            applicationInformationDataStore = applicationInformationDataStore,
            scheduleDataStore = scheduleDataStore,
            cravingDataStore = cravingDataStore,
            intakeDataStore = intakeDataStore,
            moodDataStore = moodDataStore,
            consumptionDataStore = consumptionDataStore
        )
    }
}
