/*
 * Streams live search results for consumption units from the repository, and picks one of two
 * views depending on the query passed in the params. A blank query gives a categorized result that
 * groups user-entered, last-entered and default units into one DefaultSearchResultDto. Any other
 * query gives a FilteredSearchResultDto holding default and user-entered units whose names contain
 * the query. Both paths are built from repository streams, so a new result is emitted whenever any
 * source stream emits.
 */
package library.data.usecase

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.dto.SearchResultDto
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase

class StreamFilteredConsumptionUnitsUsecase(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredConsumptionUnitsUsecase.ConsumptionUnitFilterParams>(
    threadExecutor, postExecutionThread) {

    fun categorizeAvailableConsumptionUnits(): Flowable<SearchResultDto> {
        val userEnteredConsumptionUnits = consumptionRepository.streamUserEnteredConsumptionUnits()
            .map { it.toSearchEntries() }
        val lastConsumptionUnits = consumptionRepository.streamLastEnteredConsumptionUnits()
            .map { it.toSearchEntries() }
        val defaultConsumptionUnits = consumptionRepository.streamDefaultConsumptionUnits()
            .map { it.toSearchEntries() }

        // combineLatest emits nothing until all three streams have emitted at least once; after
        // that, each new emission from any stream yields a result built with the latest lists from
        // the other two. The lambda receives user-entered, last-entered, default but passes
        // last-entered first to the DTO.
        return Flowables.combineLatest(userEnteredConsumptionUnits, lastConsumptionUnits, defaultConsumptionUnits
        ) { userEnteredList, lastEnteredList, defaultList ->
            SearchResultDto.DefaultSearchResultDto(lastEnteredList, userEnteredList, defaultList)
        }
    }

    fun filterAvailableConsumptionUnits(query: String): Flowable<SearchResultDto> {
        // Default units come first, then user-entered ones; a name present in both lists appears
        // twice. Last-entered units are not part of this search.
        val consumptionUnitsFlow: Flowable<List<ConsumptionUnitEntity>> =
            Flowables.combineLatest(
                consumptionRepository.streamDefaultConsumptionUnits(),
                consumptionRepository.streamUserEnteredConsumptionUnits()
            ) { defaultConsumptionUnits, userEnteredConsumptionUnits ->
                    defaultConsumptionUnits + userEnteredConsumptionUnits
            }

        return consumptionUnitsFlow.map { consumptionUnits ->
            consumptionUnits.filter {
                // The match ignores case and the query is not trimmed, so "GR" matches "gram" but
                // "gr " does not.
                it.name.contains(query, true)
            }
        }
        .map { it.toSearchEntries() }
        .map(SearchResultDto::FilteredSearchResultDto)
    }

    override fun buildUseCaseObservable(params: ConsumptionUnitFilterParams): Flowable<SearchResultDto> {
        val query = params.query
        // isBlank is true for "" and for whitespace-only input such as "   ", so those get the
        // categorized lists instead of a filter that every name would pass.
        return if (query.isBlank()) {
            categorizeAvailableConsumptionUnits()
        } else {
            filterAvailableConsumptionUnits(query)
        }
    }

    data class ConsumptionUnitFilterParams(
        val query: String
    )
}
