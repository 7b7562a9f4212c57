package library.data.repository

import a7.e_2
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.repository.base.MedicationRepository
import library.data.store.base.MedicationDataStore

/**
 * This class is open, unlike the other repositories here, so subclasses can override the stream
 * method.
 */
open class MedicationDataRepository(private val medicationDataStore: MedicationDataStore) :
    MedicationRepository {

    override fun getSubstitutionsMedsOnceAndStream(): e_2<List<SubstitutionMedicationEntity>> {
        return medicationDataStore.getSubstitutionsOnceAndStream()
    }

}
