package library.data.store.base

import a7.a_2
import a7.e_2
import a7.r_2
import library.data.entity.intake.SubstitutionUnitEntity

/**
 * Despite its name, the substance parameter of insertIfNotExists is typed SubstitutionUnitEntity,
 * the same type that insertOrUpdate takes.
 */
interface SubstitutionUnitDataStore {

    fun streamDefault(): e_2<List<SubstitutionUnitEntity>>

    fun streamWithFrequency(): e_2<HashMap<SubstitutionUnitEntity, Int>>

    fun streamVisibleUserEntered(): e_2<List<SubstitutionUnitEntity>>

    fun deleteByName(name: String): a_2

    fun insertIfNotExists(substance: SubstitutionUnitEntity): a_2

    fun insertOrUpdate(entity: SubstitutionUnitEntity): a_2

    fun getLastUsedSubstitutionUnitForSubstanceName(substanceName: String): r_2<String>

    fun streamLastEntered(): e_2<List<SubstitutionUnitEntity>>
}
