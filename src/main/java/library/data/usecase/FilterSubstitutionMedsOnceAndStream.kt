/*
 * Filters a given list of substitution medications in memory by a case-insensitive match on their
 * agent. It emits one filtered list and then completes.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.base.FlowableUseCase

/**
 * Takes a list of [SubstitutionMedicationEntity]s and keeps those whose agent contains the query, ignoring case
 */
class FilterSubstitutionMedsOnceAndStream(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<List<SubstitutionMedicationEntity>, FilterSubstitutionMedsOnceAndStream.Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Flowable<List<SubstitutionMedicationEntity>> =
        Flowable.defer {
            // defer reads params at subscription time, so each subscription filters anew. toList
            // keeps the original order. Example: agents "Abc" and "Xyz" with query "B" give a list
            // holding only "Abc".
            Flowable.fromIterable(params.originalList)
                .filter { it.agent.contains(params.query, ignoreCase = true) }
                .toList()
                .toFlowable()
        }

    data class Params(
        val originalList: List<SubstitutionMedicationEntity> = ArrayList(),
        val query: String = ""
    )
}
