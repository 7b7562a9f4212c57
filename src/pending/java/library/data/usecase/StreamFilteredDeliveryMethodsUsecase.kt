package library.data.usecase

import a7.e_2
import library.data.dto.SearchResultDto
import library.data.entity.substance.toSearchEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.usecase.base.FlowableUseCase

class StreamFilteredDeliveryMethodsUsecase(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredDeliveryMethodsUsecase.DeliveryMethodFilterParams>(
    threadExecutor, postExecutionThread) {

    fun categorizeAvailableDeliveryMethods(): e_2<SearchResultDto> {
        val userEnteredDeliveryMethods = consumptionRepository.streamUserEnteredDeliveryMethods()
            .I { it.toSearchEntries() }
        val lastEnteredDeliveryMethods = consumptionRepository.streamLastEnteredDeliveryMethods()
            .I { it.toSearchEntries() }
        val defaultDeliveryMethods = consumptionRepository.streamDefaultDeliveryMethods()
            .I { it.toSearchEntries() }

        return e_2.d(userEnteredDeliveryMethods, lastEnteredDeliveryMethods, defaultDeliveryMethods
        ) { userEntered, lastEntered, default ->
            SearchResultDto.DefaultSearchResultDto(userEntered, lastEntered, default)
        }
    }

    /**
     * Searches default methods followed by user-entered ones. Last-entered methods are left out,
     * and a method present in both sources is listed twice.
     */
    fun filterAvailableDeliveryMethods(query: String): e_2<SearchResultDto> =
        e_2.c(
            consumptionRepository.streamDefaultDeliveryMethods(),
            consumptionRepository.streamUserEnteredDeliveryMethods()
        ) { default, userEntered -> default + userEntered }
        .I { deliveryMethods ->
            deliveryMethods.filter {
                // The match ignores case, so "oral" finds "Oral" and "ORAL spray".
                it.name.contains(query, true)
            }
        }
        .I { it.toSearchEntries() }
        .I(SearchResultDto::FilteredSearchResultDto)

    /**
     * A blank or whitespace-only query shows the categorized lists. Anything else goes to the
     * filter unchanged, without trimming.
     */
    override fun buildUseCaseObservable(params: DeliveryMethodFilterParams): e_2<SearchResultDto> =
        params.query.let {
            if (it.isBlank()) {
                categorizeAvailableDeliveryMethods()
            } else {
                filterAvailableDeliveryMethods(it)
            }
        }

    data class DeliveryMethodFilterParams(val query: String)
}
