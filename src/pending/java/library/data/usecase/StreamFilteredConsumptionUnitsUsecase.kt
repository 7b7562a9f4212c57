package library.data.usecase

import a7.e_2
import library.data.dto.SearchResultDto
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase

/**
 * Emits search results for consumption units. A blank query yields the three categorized lists;
 * any other query yields one filtered list.
 */
class StreamFilteredConsumptionUnitsUsecase(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredConsumptionUnitsUsecase.ConsumptionUnitFilterParams>(
    threadExecutor, postExecutionThread) {

    fun categorizeAvailableConsumptionUnits(): e_2<SearchResultDto> {
        val userEnteredConsumptionUnits = consumptionRepository.streamUserEnteredConsumptionUnits()
            .I { it.toSearchEntries() }
        val lastConsumptionUnits = consumptionRepository.streamLastEnteredConsumptionUnits()
            .I { it.toSearchEntries() }
        val defaultConsumptionUnits = consumptionRepository.streamDefaultConsumptionUnits()
            .I { it.toSearchEntries() }

        return e_2.d(userEnteredConsumptionUnits, lastConsumptionUnits, defaultConsumptionUnits
        ) { userEnteredList, lastEnteredList, defaultList ->
            SearchResultDto.DefaultSearchResultDto(userEnteredList, lastEnteredList, defaultList)
        }
    }

    /**
     * Only default and user-entered units are searched, so last-entered units never appear in
     * filtered results. A unit present in both sources is kept twice, with defaults first.
     */
    fun filterAvailableConsumptionUnits(query: String): e_2<SearchResultDto> {
        val consumptionUnitsFlow: e_2<List<ConsumptionUnitEntity>> =
            e_2.c(
                consumptionRepository.streamDefaultConsumptionUnits(),
                consumptionRepository.streamUserEnteredConsumptionUnits()
            ) { defaultConsumptionUnits, userEnteredConsumptionUnits ->
                    defaultConsumptionUnits + userEnteredConsumptionUnits
            }

        return consumptionUnitsFlow.I { consumptionUnits ->
            consumptionUnits.filter {
                // Case-insensitive substring match: "mg" matches both "MG" and "5mg". The query is
                // not trimmed, so " mg" only matches names containing the leading space.
                it.name.contains(query, true)
            }
        }
        .I { it.toSearchEntries() }
        .I(SearchResultDto::FilteredSearchResultDto)
    }

    override fun buildUseCaseObservable(params: ConsumptionUnitFilterParams): e_2<SearchResultDto> {
        val query = params.query
        // isBlank is true for "" and for whitespace-only input like "  ". Both show the
        // categorized lists instead of a filter.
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
