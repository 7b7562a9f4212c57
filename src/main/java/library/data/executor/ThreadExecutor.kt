/*
 * Adds nothing to Executor; it only gives that role its own type.
 */
package library.data.executor

import java.util.concurrent.Executor

interface ThreadExecutor: Executor
