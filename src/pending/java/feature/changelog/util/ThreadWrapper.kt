/*
 * Bundles the executor and post-execution thread passed together to the scheduling extensions.
 */
package feature.changelog.util

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor

data class ThreadWrapper(val threadExecutor: ThreadExecutor, val postExecutionThread: PostExecutionThread)
