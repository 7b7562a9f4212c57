/*
 * RxJava function that is true only when the first non-craving record marks non-consumption; an
 * empty list gives false.
 */
package library.storage

import io.reactivex.functions.Function
import library.storage.db.model.DayNonCravingRecord

object NonConsumptionDayFilter : Function<List<DayNonCravingRecord>, Boolean> {
    override fun apply(list: List<DayNonCravingRecord>) =
            list.isNotEmpty() && list[0].nonConsumption
}
