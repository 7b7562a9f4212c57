package library.data.store.base

import a7.a_2
import a7.e_2
import a7.r_2

interface UserPreferenceDataStore {

    fun streamSavedConsumptionStatisticSubstances(): e_2<List<String>>

    fun setSavedSubstanceConsumptionStatisticsSubstance(index: Int, name: String) : a_2

    fun isSubstitutionExtraNotifcationActiveOnceAndStream(): e_2<Boolean>

    /**
     * The lead time is a Long in milliseconds, the same type
     * getSubstitutionExtraLeadActiveOnceAndStream emits.
     */
    fun saveExtraNotificationActiveOnce(active: Boolean, leadMilli: Long): a_2

    fun getSubstitutionExtraLeadActiveOnceAndStream(): e_2<Long>

    fun isSubstitutionNotifcationActiveOnce(): r_2<Boolean>

    fun isSubstitutionNotifcationActiveOnceAndStream(): e_2<Boolean>

    fun saveSubstitutionNotifcationActiveOnce(enabled: Boolean) : a_2
}
