/*
 * Streams substitution-unit search results from the substitution repository. A blank query yields
 * categorized last-entered, user-entered and default units. A non-blank query yields the default
 * and user-entered units whose name contains the query, ignoring case. Because of combineLatest, a
 * result appears only after every source stream has emitted, and each later change re-emits a full
 * result.
 */
package library.data.usecase

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultDto.DefaultSearchResultDto
import library.data.dto.SearchResultDto.FilteredSearchResultDto
import library.data.entity.intake.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase

class StreamFilteredSubstitutionUnitsUsecase(
    private val substitutionRepository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredSubstitutionUnitsUsecase.SubstitutionUnitFilterParam>(
    threadExecutor,
    postExecutionThread
) {
    data class SubstitutionUnitFilterParam(val query: String)


    fun categorizeAvailableSubstitutionUnits(): Flowable<SearchResultDto> {
        return Flowables.combineLatest(
            substitutionRepository.streamLastEnteredSubstitutionUnits()
                .map { it.toSearchEntries() },
            substitutionRepository.streamUserEnteredSubstitutionUnits()
                .map { it.toSearchEntries() },
            substitutionRepository.streamDefaultSubstitutionUnits()
                .map { it.toSearchEntries() }
        ) { last, user, default -> DefaultSearchResultDto(last, user, default) }
    }

    fun filterAvailableSubstitutionUnits(query: String): Flowable<SearchResultDto> {
        return Flowables.combineLatest(
            substitutionRepository.streamDefaultSubstitutionUnits(),
            substitutionRepository.streamUserEnteredSubstitutionUnits()
        ) { last, default -> last + default }
            .map {
                it.filter {
                    // The match ignores case, so the query "mg" matches the unit "MG".
                    it.name.contains(query, true)
                }
            }.map { it.toSearchEntries() }
            .map {
                FilteredSearchResultDto(it)
            }
    }


    override fun buildUseCaseObservable(params: SubstitutionUnitFilterParam): Flowable<SearchResultDto> {
        // Whitespace-only queries count as blank and return the categorized view.
        return when (params.query.isNotBlank()) {
            true -> filterAvailableSubstitutionUnits(params.query)
            false -> categorizeAvailableSubstitutionUnits()
        }
    }
}
