/*
 * Helpers: listMap maps every element of each emitted list, and toConsumptionReason copies a mood
 * reason's name, category and userEntered flag.
 */
package library.data.usecase

import io.reactivex.Flowable
import library.data.entity.mood.MoodReasonEntity
import library.data.entity.substance.ConsumptionReasonEntity

fun <T, R> Flowable<List<T>>.listMap(mapper: (T) -> R): Flowable<List<R>> = map { list ->
    list.map { mapper(it) }
}

fun MoodReasonEntity.toConsumptionReason(): ConsumptionReasonEntity =
    ConsumptionReasonEntity(name, category, userEntered)
