/*
 * Declares Room access for substances. The writes (insert, insertOrUpdate, and a delete keyed by a
 * SubstanceNameData) return Completable. The reads return Flowable lists, including a count of how
 * often each substance appears in consumptions.
 */
package app.craving.data

import androidx.room.Dao
import app.data.entity.SubstanceData
import dao.SubstanceFrequencyData
import dao.SubstanceNameData
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The substances of consumptions. Implemented by [SubstanceDaoImpl].
 */
@Dao
abstract class ConsumptionDao2 {
    abstract fun deleteSubstance(update: SubstanceNameData): Completable
    abstract fun getFrequencyOfSubstancesInConsumptions(): Flowable<List<SubstanceFrequencyData>>
    abstract fun getLastEntered(): Flowable<List<SubstanceData>>
    abstract fun insert(substance: SubstanceData): Completable
    abstract fun insertOrUpdate(substance: SubstanceData): Completable
    abstract fun streamVisibleUserEntered(): Flowable<List<SubstanceData>>
}
