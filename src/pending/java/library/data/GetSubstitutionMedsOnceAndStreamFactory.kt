/*
 * Builds a GetSubstitutionMedsOnceAndStream use case from a medication repository, a thread
 * executor and a post-execution thread taken from the given Koin scope. A fresh instance is
 * returned on each call.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.repository.base.MedicationRepository
import library.data.usecase.GetSubstitutionMedsOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 *
 * factory to retrieve [GetSubstitutionMedsOnceAndStream] object.
 *
 */
object GetSubstitutionMedsOnceAndStreamFactory: (Scope, a_2) -> GetSubstitutionMedsOnceAndStream {

    override fun invoke(scope: Scope, parameters: a_2): GetSubstitutionMedsOnceAndStream {

        // The medication repository is the only dependency that differs from the sibling
        // factories; the executor and post-execution thread are looked up the same way as there.
        val repository = scope.c(MedicationRepository::class, null, null)
                as MedicationRepository

        val threadExecutor = scope.c(ThreadExecutor::class, null, null)
                as ThreadExecutor

        val postExecutionThread = scope.c(PostExecutionThread::class, null, null)
                as PostExecutionThread

        // The arguments are passed positionally as repository, executor, then post-execution
        // thread. Each earlier cast throws ClassCastException if its value has another type.
        return GetSubstitutionMedsOnceAndStream(
                repository,
                threadExecutor,
                postExecutionThread
        )
    }
}
