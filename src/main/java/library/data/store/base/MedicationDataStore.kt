/*
 * Declares one read: a Flowable of SubstitutionMedicationEntity lists.
 */
package library.data.store.base

import io.reactivex.Flowable
import library.data.entity.intake.SubstitutionMedicationEntity

interface MedicationDataStore {
    fun getSubstitutionsOnceAndStream(): Flowable<List<SubstitutionMedicationEntity>>
}
