/*
 * Gives read access to the substitution medication stream by passing calls to a
 * MedicationDataStore; the class is open to subclassing.
 */
package library.data.repository

import io.reactivex.Flowable
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.repository.base.MedicationRepository
import library.data.store.base.MedicationDataStore

open class MedicationDataRepository(private val medicationDataStore: MedicationDataStore) :
    MedicationRepository {

    override fun getSubstitutionsMedsOnceAndStream(): Flowable<List<SubstitutionMedicationEntity>> {
        return medicationDataStore.getSubstitutionsOnceAndStream()
    }

}
