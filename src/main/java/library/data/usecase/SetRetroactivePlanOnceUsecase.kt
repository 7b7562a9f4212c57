package library.data.usecase

import io.reactivex.Completable
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.SubstitutionRepository
import library.data.usecase.base.CompletableUseCase

/**
 * The Unit parameter only satisfies the base class type and is never read.
 */
class SetRetroactivePlanOnceUsecase(
    private val repository: SubstitutionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    // Moves the creation date of every schedule two weeks back and stores them again
    override fun buildUseCaseObservable(params: Unit): Completable {
        // Only the first emitted list is shifted and saved, so the write happens once per run.
        // Each run moves dates back another two weeks, so two runs give four weeks.
        return repository.getAllSchedulesOnceAndStream()
            .map { list -> list.map { it.copy(creationDate = it.creationDate.minusWeeks(2)) } }
            .firstOrError()
            .flatMapCompletable {
                repository.insertScheduleDataOnce(it)
            }
    }
}
