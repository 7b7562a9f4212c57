package app.craving.data

import androidx.room.Dao
import app.data.entity.SubstitutionUnitData
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The units of substitution medication. Implemented by [SubstitutionUnitDao].
 */
@Dao
abstract class ReminderDao {
    /** Writes [update]'s visibility to the unit of that name; the row stays. */
    abstract fun delete(update: SubstitutionUnitUpdate): Completable
    abstract fun insert(substitutionUnit: SubstitutionUnitData): Completable
    abstract fun streamLastEntered(): Flowable<List<SubstitutionUnitData>>
    abstract fun streamVisibleUserEntered(): Flowable<List<SubstitutionUnitData>>
    abstract fun streamWithFrequency(): Flowable<List<SubstitutionUnitFrequency>>
    abstract fun update(substitutionUnit: SubstitutionUnitData): Completable
}

data class SubstitutionUnitUpdate(val name: String, val visible: Boolean)

data class SubstitutionUnitFrequency(val substitutionUnit: SubstitutionUnitData, val frequency: Int)
