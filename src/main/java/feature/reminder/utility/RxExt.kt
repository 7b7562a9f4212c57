/*
 * Extension functions turn each RxJava Completable, Flowable and Single into a single call that
 * chooses the subscribe and observe schedulers, subscribes with the caller's callbacks, and adds
 * the resulting Disposable to the caller's CompositeDisposable. Clearing or disposing that
 * container then ends the subscription. Both schedulers default to io, so callbacks run off the
 * main thread unless observeOn is passed. Errors go to Timber's error log when no onError is
 * given.
 */
package feature.reminder.utility

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * onComplete defaults to a no-op, so a caller that cares only about failures can leave it out.
 */
fun Completable.setupSubscription(
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = Schedulers.io(),
    disposable: CompositeDisposable,
    onError: (Throwable) -> Unit = Timber::e,
    onComplete: () -> Unit = {},
) =
    this.subscribeOn(subscribeOn)
        .observeOn(observeOn)
        .subscribeBy(
            onError = onError,
            onComplete = onComplete
        )
        .addTo(disposable)

fun <T : Any> Flowable<T>.setupSubscription(
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = Schedulers.io(),
    disposable: CompositeDisposable,
    onError: (Throwable) -> Unit = Timber::e,
    onNext: (T) -> Unit
) =
    this.subscribeOn(subscribeOn)
        .observeOn(observeOn)
        .subscribeBy(
            onError = onError,
            onNext = onNext
        )
        .addTo(disposable)

/**
 * Each variant returns the Disposable that addTo has already added to the container.
 */
fun <T : Any> Single<T>.setupSubscription(
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = Schedulers.io(),
    disposable: CompositeDisposable,
    onError: (Throwable) -> Unit = Timber::e,
    onSuccess: (T) -> Unit,

    ) =
    this.subscribeOn(subscribeOn)
        .observeOn(observeOn)
        .subscribeBy(
            onError = onError,
            onSuccess = onSuccess
        )
        .addTo(disposable)
