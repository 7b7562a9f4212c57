package library.data.usecase.statistic

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.entity.substance.ConsumptionEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.ConsumptionRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.usecase.base.FlowableUseCase

/**
 * Emits a list of all names of substances this user did consume some time in the past.
 * On every change of the consumptions or the saved selection, the list is emitted again.
 * Substances that are saved as selected in the preferences are weeded out.
 */
class GetUsedSubstancesOnceAndStream(
    private val preferenceRepository: UserPreferenceRepository,
    private val consumptionRepository: ConsumptionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<String>, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * Nothing is emitted until both streams have emitted once. Folding into a Set drops duplicate
     * names. Names already saved as selected are removed, and the rest are sorted in natural
     * String order, which is case-sensitive. No consumptions gives an empty list.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<String>> = Flowables.combineLatest(
        consumptionRepository.getConsumptionEventsOnceAndStream(),
        preferenceRepository.streamSavedConsumptionStatisticSubstances()
    ) { consumptions: List<ConsumptionEntity>, savedSubstances: List<String> ->
        // combined all substances the user did consume at least once
        consumptions.foldRight(emptySet<String>()) { entry, acc -> acc + entry.substance }
        .toList()
        .filterNot { savedSubstances.contains(it) }
        .sorted()
    }
}
