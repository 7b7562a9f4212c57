/*
 * Builds live delivery-method search results, with the query deciding between a grouped view and a
 * name search. The grouped view combines the user-entered, last-entered and default streams into a
 * DefaultSearchResultDto. The search view joins default and user-entered methods, keeps those
 * whose name contains the query, and wraps them in a FilteredSearchResultDto. Each source stream
 * must emit once before any result appears, and later emissions refresh it.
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

class StreamFilteredDeliveryMethodsUsecase(
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<SearchResultDto, StreamFilteredDeliveryMethodsUsecase.DeliveryMethodFilterParams>(
    threadExecutor, postExecutionThread) {

    fun categorizeAvailableDeliveryMethods(): Flowable<SearchResultDto> {
        val userEnteredDeliveryMethods = consumptionRepository.streamUserEnteredDeliveryMethods()
            .map { it.toSearchEntries() }
        val lastEnteredDeliveryMethods = consumptionRepository.streamLastEnteredDeliveryMethods()
            .map { it.toSearchEntries() }
        val defaultDeliveryMethods = consumptionRepository.streamDefaultDeliveryMethods()
            .map { it.toSearchEntries() }

        // The lambda's parameters follow the source order (user-entered, last-entered, default),
        // while the DTO is given last-entered first.
        return Flowables.combineLatest(userEnteredDeliveryMethods, lastEnteredDeliveryMethods, defaultDeliveryMethods
        ) { userEntered, lastEntered, default ->
            SearchResultDto.DefaultSearchResultDto(lastEntered, userEntered, default)
        }
    }

    /**
     * The combined list keeps defaults ahead of user-entered methods and does not remove
     * duplicates; last-entered methods are not searched.
     */
    fun filterAvailableDeliveryMethods(query: String): Flowable<SearchResultDto> =
        Flowables.combineLatest(
            consumptionRepository.streamDefaultDeliveryMethods(),
            consumptionRepository.streamUserEnteredDeliveryMethods()
        ) { default, userEntered -> default + userEntered }
        .map { deliveryMethods ->
            deliveryMethods.filter {
                // Case-insensitive substring match, so a query of "INJ" matches "injection".
                it.name.contains(query, true)
            }
        }
        .map { it.toSearchEntries() }
        .map(SearchResultDto::FilteredSearchResultDto)

    override fun buildUseCaseObservable(params: DeliveryMethodFilterParams): Flowable<SearchResultDto> =
        params.query.let {
            // An empty or whitespace-only query takes the grouped view.
            if (it.isBlank()) {
                categorizeAvailableDeliveryMethods()
            } else {
                filterAvailableDeliveryMethods(it)
            }
        }

    data class DeliveryMethodFilterParams(val query: String)
}
