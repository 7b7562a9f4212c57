/*
 * Declares Room access for consumption units. Writes return Completable, and reads stream Flowable
 * lists, including each unit paired with a count.
 */
package app.craving.data

import androidx.room.Dao
import app.data.entity.ConsumptionUnitEntity2
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The units of consumed amounts. Implemented by [ConsumptionUnitDao].
 */
@Dao
abstract class ConsumptionUnitDaoBase {
    abstract fun insert(consumptionUnit: ConsumptionUnitEntity2): Completable
    abstract fun insertOrUpdate(consumptionUnit: ConsumptionUnitEntity2): Completable
    abstract fun streamLastEntered(): Flowable<List<ConsumptionUnitEntity2>>
    abstract fun streamVisibleUserEntered(): Flowable<List<ConsumptionUnitEntity2>>
    abstract fun streamWithFrequency(): Flowable<List<ConsumptionUnitFrequency>>
    abstract fun updateVisibility(update: ConsumptionUnitUpdate): Completable
}

/**
 * Carries the input of updateVisibility: a unit name and the visibility flag to set.
 */
data class ConsumptionUnitUpdate(val name: String, val visible: Boolean)

data class ConsumptionUnitFrequency(val consumptionUnit: ConsumptionUnitEntity2, val count: Int)
