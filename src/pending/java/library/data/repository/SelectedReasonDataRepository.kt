package library.data.repository

import a7.a_2
import a7.e_2
import library.data.entity.mood.MoodReasonEntity
import library.data.repository.base.SelectedReasonRepository
import library.data.store.base.SelectedReasonDataStore

/**
 * Selected reasons are held in the store under trigger-named methods.
 */
class SelectedReasonDataRepository(private val dataStore: SelectedReasonDataStore) :
    SelectedReasonRepository {
    override fun getSelectedReasonOnceAndStream(): e_2<List<MoodReasonEntity>> {
        return dataStore.getSelectedTriggerOnceAndStream()
    }

    override fun setSelectedReasonOnce(newSelectedItems: List<MoodReasonEntity>): a_2 {
        return dataStore.setSelectedTriggerOnce(newSelectedItems)
    }

    /**
     * Clearing is an ordinary write of an empty list, so stream readers get an empty list.
     */
    override fun clearSelectedReasonOnce(): a_2 {
        return dataStore.setSelectedTriggerOnce(emptyList())
    }

    override fun toggleItemInSelectedReasonOnce(item: MoodReasonEntity): a_2 {
        return dataStore.getSelectedTriggerOnceAndStream().u().j {
            // Membership uses equals, and the minus removes only the first match, so a duplicate
            // set through setSelectedReasonOnce survives one toggle.
            if (item in it) {
                dataStore.setSelectedTriggerOnce(it - item)
            } else {
                // New items are appended, so the list keeps selection order.
                dataStore.setSelectedTriggerOnce(it + item)
            }
        }
    }
}
