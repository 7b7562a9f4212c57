package library.data.repository.base

import io.reactivex.Flowable
import library.data.entity.intake.SubstitutionMedicationEntity

/**
 * Read access to the stored substitution medications, as a list stream.
 */
interface MedicationRepository {

    /**
     * Get a list of all stored substitution with the according substitution entity as a stream
     */
    fun getSubstitutionsMedsOnceAndStream(): Flowable<List<SubstitutionMedicationEntity>>
}
