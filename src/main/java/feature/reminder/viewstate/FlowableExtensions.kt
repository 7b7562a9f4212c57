/*
 * Turns an Observable into a Flowable that keeps only the newest item when the consumer falls
 * behind.
 */
package feature.reminder.viewstate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

fun <T> Observable<T>.toLatestFlowable(): Flowable<T> {
  return toFlowable(BackpressureStrategy.LATEST)
}
