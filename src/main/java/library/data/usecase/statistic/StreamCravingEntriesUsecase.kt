package library.data.usecase.statistic

import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import library.data.entity.craving.CravingEntity
import library.data.entity.craving.removeOverlappingEntries
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.CravingRepository
import library.data.usecase.base.FlowableUseCase

/**
 * Emits a list of every craving entry together with the non-craving days as entries.
 * The resulting flowable will emit the data every time the craving repository notifies it.
 */
class StreamCravingEntriesUsecase(
    private val cravingRepository: CravingRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<CravingEntity>, Unit>(
    threadExecutor, postExecutionThread
) {

    /**
     * Only non-craving entries are filtered, so every craving entry always stays in the result.
     * Sorting puts the newest entryDate first. sortedByDescending is stable, so for equal dates
     * the non-craving entries stay ahead of the craving ones.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<CravingEntity>> = Flowables.combineLatest(
            cravingRepository.getCravingEventsOnceAndStream(),
            cravingRepository.streamNonCravingDaysAsEntries()
    ) { cravingEntries: List<CravingEntity>, nonCravingEntries: List<CravingEntity> ->
        /* remove every non-craving entry that overlaps with a normal craving entry; after that just
        return their combination */
        nonCravingEntries
                .removeOverlappingEntries(cravingEntries) + cravingEntries
    }.map {
        // return a sorted list in descending order
        it
                .sortedByDescending(CravingEntity::entryDate)
    }
}
