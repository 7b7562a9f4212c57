/*
 * Pairs the background work executor with the thread that receives results.
 */
package app.common

import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor

data class ThreadWrapper(
    val threadExecutor: ThreadExecutor,
    val postExecutionThread: PostExecutionThread
)
