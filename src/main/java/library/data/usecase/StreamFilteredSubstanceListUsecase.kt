/*
 * Produces substance search results as a stream that updates whenever the repository's substance
 * streams emit. buildUseCaseObservable is the only way in, because both builders are private. A
 * blank query yields last-entered, user-entered and default substances grouped in a
 * DefaultSearchResultDto. Any other query yields default and user-entered substances whose names
 * contain it, ignoring case.
 */
package library.data.usecase

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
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
    private fun categorizeAvailableSubstance(): Flowable<SearchResultDto> {
        val lastEnteredSubstances = consumptionRepository.streamLastEnteredSubstances()
            .map { it.toSearchEntries() }
        val userEnteredSubstances = consumptionRepository.streamUserEnteredSubstances()
            .map { it.toSearchEntries() }
        val defaultSubstances = consumptionRepository.streamDefaultSubstances()
            .map { it.toSearchEntries() }

        // Nothing is emitted until each of the three streams has produced a list; here the
        // lambda's order already matches the DTO's argument order.
        return Flowables.combineLatest(lastEnteredSubstances, userEnteredSubstances, defaultSubstances
        ) { lastEntered, userEntered, default ->
            SearchResultDto.DefaultSearchResultDto(lastEntered, userEntered, default)
        }
    }

    /**
     * Defaults are listed before user-entered substances, and a substance present in both appears
     * twice in the results.
     */
    private fun filterAvailableSubstances(query: String): Flowable<SearchResultDto> =
        Flowables.combineLatest(
            consumptionRepository.streamDefaultSubstances(),
            consumptionRepository.streamUserEnteredSubstances()
        ) { default, userEntered -> default + userEntered }
        .map { substances ->
            substances.filter { substance ->
                substance.name.contains(query, true)
            }
        }
        .map { it.toSearchEntries() }
        .map(SearchResultDto::FilteredSearchResultDto)

    override fun buildUseCaseObservable(params: FilterParams): Flowable<SearchResultDto> =
        params.query.let { query ->
            if (query.isBlank()) {
                // Whitespace-only queries also land here, because isBlank treats them the same as
                // an empty string.
                categorizeAvailableSubstance()
            } else {
                filterAvailableSubstances(query)
            }
        }

    data class FilterParams(val query: String)
}
