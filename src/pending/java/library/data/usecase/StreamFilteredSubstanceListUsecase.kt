package library.data.usecase

import a7.e_2
import library.data.dto.SearchResultDto
import library.data.entity.substance.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase

class StreamFilteredSubstanceListUsecase(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredSubstanceListUsecase.FilterParams>(
    threadExecutor, postExecutionThread
) {
    /**
     * Builds the unfiltered view from last-entered, user-entered and default substances. Each list
     * is converted to search entries before they are combined.
     */
    private fun categorizeAvailableSubstance(): e_2<SearchResultDto> {
        val lastEnteredSubstances = consumptionRepository.streamLastEnteredSubstances()
            .I { it.toSearchEntries() }
        val userEnteredSubstances = consumptionRepository.streamUserEnteredSubstances()
            .I { it.toSearchEntries() }
        val defaultSubstances = consumptionRepository.streamDefaultSubstances()
            .I { it.toSearchEntries() }

        return e_2.d(lastEnteredSubstances, userEnteredSubstances, defaultSubstances
        ) { lastEntered, userEntered, default ->
            SearchResultDto.DefaultSearchResultDto(lastEntered, userEntered, default)
        }
    }

    /**
     * Filtering covers default and user-entered substances only, with defaults first. Duplicates
     * across the two sources are not removed, and the match ignores case.
     */
    private fun filterAvailableSubstances(query: String): e_2<SearchResultDto> =
        e_2.c(
            consumptionRepository.streamDefaultSubstances(),
            consumptionRepository.streamUserEnteredSubstances()
        ) { default, userEntered -> default + userEntered }
        .I { substances ->
            substances.filter { substance ->
                substance.name.contains(query, true)
            }
        }
        .I { it.toSearchEntries() }
        .I(SearchResultDto::FilteredSearchResultDto)

    /**
     * Whitespace-only queries count as blank, so "   " returns the categorized view rather than a
     * filtered one.
     */
    override fun buildUseCaseObservable(params: FilterParams): e_2<SearchResultDto> =
        params.query.let { query ->
            if (query.isBlank()) {
                categorizeAvailableSubstance()
            } else {
                filterAvailableSubstances(query)
            }
        }

    data class FilterParams(val query: String)
}
