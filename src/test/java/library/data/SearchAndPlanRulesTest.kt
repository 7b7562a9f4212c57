/*
 * Checks the unit search use case against a fake unit store inside the real
 * ConsumptionDataRepository, whose other three stores throw if touched. A blank query returns a
 * DefaultSearchResultDto with last-used, user-entered and default units kept apart; any other
 * query returns a FilteredSearchResultDto.
 */
package library.data

import io.reactivex.Flowable
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultEntryDto
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.repository.ConsumptionDataRepository
import library.data.store.base.ConsumptionUnitDataStore
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase
import library.data.usecase.StreamFilteredConsumptionUnitsUsecase.ConsumptionUnitFilterParams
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
        // A single space counts as blank; the flag on each entry copies the unit's userEntered
        // value.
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
        // Only "Löffel" is expected: "mg" has no l, and "ml", from the last-entered stream, is not
        // part of the result.
        search(ConsumptionUnitFilterParams("L")).test()
            .assertValue(SearchResultDto.FilteredSearchResultDto(listOf(SearchResultEntryDto("Löffel", true))))
    }
}
