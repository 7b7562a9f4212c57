package library.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultEntryDto
import library.data.entity.intake.IntakeEntity
import library.data.entity.intake.IntakeEntityType
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.repository.ConsumptionDataRepository
import library.data.repository.SubstitutionDataRepository
import library.data.store.base.ConsumptionUnitDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.DeactivateSubstitutionPlanOnce
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase.ConsumptionUnitFilterParams
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchAndPlanRulesTest {

    private val units = object : ConsumptionUnitDataStore by unused() {
        override fun streamDefault() = Flowable.just(listOf(ConsumptionUnitEntity("mg")))
        override fun streamVisibleUserEntered() = Flowable.just(listOf(ConsumptionUnitEntity("Löffel", true)))
        override fun streamLastEntered() = Flowable.just(listOf(ConsumptionUnitEntity("ml")))
        override fun streamWithFrequency() = Flowable.just(HashMap<ConsumptionUnitEntity, Int>())
    }
    private val search = StreamFilteredConsumptionUnitsUsecase(
        ConsumptionDataRepository(units, unused(), unused(), unused()), sameThread, trampoline
    )

    @Test
    fun blankQueryListsLastUsedUserEnteredAndDefaultUnitsEachInItsPlace() {
        search(ConsumptionUnitFilterParams(" ")).test().assertValue(
            SearchResultDto.DefaultSearchResultDto(
                lastUsedEntries = listOf(SearchResultEntryDto("ml", false)),
                userEnteredEntries = listOf(SearchResultEntryDto("Löffel", true)),
                defaultEntries = listOf(SearchResultEntryDto("mg", false))
            )
        )
    }

    @Test
    fun queryFiltersDefaultAndUserEnteredUnitsIgnoringCase() {
        search(ConsumptionUnitFilterParams("L")).test()
            .assertValue(SearchResultDto.FilteredSearchResultDto(listOf(SearchResultEntryDto("Löffel", true))))
    }

    @Test
    fun deactivatingThePlanCompletesAfterDeactivatingEachIntakeAndDeletingTheSchedules() {
        val calls = mutableListOf<String>()
        val store = object : SubstitutionDataStore by unused() {
            // A live store stream never completes.
            override fun getActiveIntakeDataOnceAndStream() = Flowable.just(listOf(
                IntakeEntity(1, "Methadon", type = IntakeEntityType.SUBSTITUTION),
                IntakeEntity(2, "Polamidon", type = IntakeEntityType.SUBSTITUTION)
            )).concatWith(Flowable.never())
            override fun updateIntakeEntityOnce(intakeEntity: IntakeEntity) =
                Single.fromCallable { calls += "update ${intakeEntity.id} ${intakeEntity.isActive}"; intakeEntity.id }
            override fun deleteAllSchedules() = Completable.fromAction { calls += "delete schedules" }
        }
        val deactivate = DeactivateSubstitutionPlanOnce(
            SubstitutionDataRepository(store, unused(), unused(), unused()), sameThread, trampoline
        )

        deactivate(Unit).test().assertComplete()
        assertEquals(listOf("update 1 false", "update 2 false", "delete schedules"), calls)
    }
}
