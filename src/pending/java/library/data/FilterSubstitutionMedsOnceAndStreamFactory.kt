/*
 * Builds a FilterSubstitutionMedsOnceAndStream that takes no repository argument, only a
 * ThreadExecutor and a PostExecutionThread obtained from the scope.
 */
package library.data

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import library.data.usecase.FilterSubstitutionMedsOnceAndStream
import org.koin.core.scope.Scope
import app.factory2.a_2

/**
 * Koin definition that builds a [FilterSubstitutionMedsOnceAndStream] from the scope's dependencies.
 */
internal object FilterSubstitutionMedsOnceAndStreamFactory : (Scope, a_2) -> FilterSubstitutionMedsOnceAndStream {

	override fun invoke(scope: Scope, holder: a_2): FilterSubstitutionMedsOnceAndStream {
		// Both arguments are looked up by class, with null for the two trailing arguments, and the
		// executor comes first.
		return FilterSubstitutionMedsOnceAndStream(
			scope.c(ThreadExecutor::class, null, null),
			scope.c(PostExecutionThread::class, null, null)
		)
	}
}
