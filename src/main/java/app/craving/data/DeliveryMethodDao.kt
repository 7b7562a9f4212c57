package app.craving.data

import androidx.room.Dao
import app.data.entity.DeliveryMethodData
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The delivery methods of consumptions. Implemented by [DeliveryMethodDaoImpl].
 */
@Dao
abstract class DeliveryMethodDao {
    abstract fun insert(deliveryMethod: DeliveryMethodData): Completable
    abstract fun insertOrUpdate(deliveryMethod: DeliveryMethodData): Completable
    abstract fun streamLastEntered(): Flowable<List<DeliveryMethodData>>
    abstract fun streamVisibleUserEntered(): Flowable<List<DeliveryMethodData>>
    abstract fun streamWithFrequency(): Flowable<List<DeliveryMethodFrequency>>
    /** Hides the delivery method of [deliveryMethod]'s name; the row stays. */
    abstract fun updateVisibility(deliveryMethod: DeliveryMethodData): Completable
}

data class DeliveryMethodFrequency(val deliveryMethod: DeliveryMethodData, val count: Int)
