/*
 * Builds a stream of substitution search results, choosing between a categorized view and a
 * query-filtered view. The choice depends on whether the query is blank. The categorized path
 * combines the last-entered, medication-backed and user-entered streams into a
 * DefaultSearchResultDto. The filtered path merges medication-backed and user-entered
 * substitutions and keeps those whose agent matches the query. Both paths use combineLatest, so
 * nothing is emitted until every source has emitted at least once, and each later change re-emits.
 */
package library.data.usecase

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultDto.DefaultSearchResultDto
import library.data.dto.SearchResultDto.FilteredSearchResultDto
import library.data.dto.SearchResultEntryDto
import library.data.entity.intake.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase

class StreamFilteredSubstitutionListUsecase(
    private val repository: SubstitutionRepository,
    private val medicationRepo: MedicationRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
) : FlowableUseCase<SearchResultDto, StreamFilteredSubstitutionListUsecase.SearchQueryParams>(
    threadExecutor,
    postExecutionThread
) {

    private fun categorizeAvailableSubstitutions(): Flowable<SearchResultDto> {
        val lastEntered =
            repository.streamLastEnteredSubstitution().map { it.toSearchEntries() }
        val medsOnce =
            medicationRepo.getSubstitutionsMedsOnceAndStream().map { it.toSearchEntries() }

        val userEntered =
            repository.streamUserEnteredSubstitutions().map { it.toSearchEntries() }
        return Flowables.combineLatest(
            lastEntered,
            medsOnce,
            userEntered
        ) { last, perscription,user ->
            DefaultSearchResultDto(last, user, perscription)
        }
    }

    private fun filterAvailableSubstitution(query: String): Flowable<SearchResultDto> {
        return Flowables.combineLatest(
            medicationRepo.getSubstitutionsMedsOnceAndStream(),
            repository.streamUserEnteredSubstitutions()
        ) { defaultSubstitutionEntities, userEnteredSubstitutions ->
            defaultSubstitutionEntities + userEnteredSubstitutions
        }.map { combined ->
            combined.filter {
                // The match is case-insensitive, so the query "ibu" keeps the agent "Ibuprofen".
                it.agent.contains(query, true)
            }
        }.listMap {
            SearchResultEntryDto(
                it.agent,
                false
            )
        }.map {
            FilteredSearchResultDto(it)
        }
    }

    override fun buildUseCaseObservable(params: SearchQueryParams): Flowable<SearchResultDto> {
        // A whitespace-only query such as "  " counts as blank and gets the categorized view.
        return when (params.query.isNotBlank()) {
            true -> filterAvailableSubstitution(params.query)
            false -> categorizeAvailableSubstitutions()
        }
    }

    data class SearchQueryParams(val query: String)
}
