package library.data.usecase

import a7.e_2
import library.data.dto.SearchResultDto
import library.data.dto.SearchResultDto.DefaultSearchResultDto
import library.data.dto.SearchResultDto.FilteredSearchResultDto
import library.data.entity.intake.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.FlowableUseCase

/**
 * Same split as the substitution list, but for units: a blank query categorizes and anything else
 * filters by name.
 */
class StreamFilteredSubstitutionUnitsUsecase(
    private val substitutionRepository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredSubstitutionUnitsUsecase.SubstitutionUnitFilterParam>(
    threadExecutor,
    postExecutionThread
) {
    data class SubstitutionUnitFilterParam(val query: String)


    fun categorizeAvailableSubstitutionUnits(): e_2<SearchResultDto> {
        /**
         * The argument order matches the DTO: last, user, default.
         */
        return e_2.d(
            substitutionRepository.streamLastEnteredSubstitutionUnits()
                .I { it.toSearchEntries() },
            substitutionRepository.streamUserEnteredSubstitutionUnits()
                .I { it.toSearchEntries() },
            substitutionRepository.streamDefaultSubstitutionUnits()
                .I { it.toSearchEntries() }
        ) { last, user, default -> DefaultSearchResultDto(last, user, default) }
    }

    fun filterAvailableSubstitutionUnits(query: String): e_2<SearchResultDto> {
        // Despite the lambda names, default units come first and user-entered ones follow.
        // Duplicates are not removed.
        return e_2.c(
            substitutionRepository.streamDefaultSubstitutionUnits(),
            substitutionRepository.streamUserEnteredSubstitutionUnits()
        ) { last, default -> last + default }
            .I {
                it.filter {
                    // Case-insensitive substring match on name, so "mg" also matches "MG".
                    it.name.contains(query, true)
                }
            }.I { it.toSearchEntries() }
            .I {
                FilteredSearchResultDto(it)
            }
    }


    override fun buildUseCaseObservable(params: SubstitutionUnitFilterParam): e_2<SearchResultDto> {
        // Whitespace-only queries count as blank. Non-blank ones are matched untrimmed.
        return when (params.query.isNotBlank()) {
            true -> filterAvailableSubstitutionUnits(params.query)
            false -> categorizeAvailableSubstitutionUnits()
        }
    }
}
