package library.data.repository

import a7.a_2
import a7.e_2
import library.data.entity.craving.TriggerEntity
import library.data.repository.base.SelectedTriggerRepository
import library.data.store.base.SelectedTriggerDataStore

/**
 * Same behaviour as the reason repository, but for craving triggers.
 */
class SelectedTriggerDataRepository(private val dataStore: SelectedTriggerDataStore) :
    SelectedTriggerRepository {
    override fun getSelectedTriggerOnceAndStream(): e_2<List<TriggerEntity>> {
        return dataStore.getSelectedTriggerOnceAndStream()
    }

    override fun setSelectedTriggerOnce(newSelectedItems: List<TriggerEntity>): a_2 {
        return dataStore.setSelectedTriggerOnce(newSelectedItems)
    }

    /**
     * Clearing is an ordinary write of an empty list, so stream readers get an empty list.
     */
    override fun clearSelectedTriggerOnce(): a_2 {
        return dataStore.setSelectedTriggerOnce(emptyList())
    }

    override fun toggleItemInSelectedTriggerOnce(item: TriggerEntity): a_2 {
        return dataStore.getSelectedTriggerOnceAndStream().u().j {
            // Membership uses equals, and the minus removes only the first match, so a duplicate
            // set through setSelectedTriggerOnce survives one toggle.
            if (item in it) {
                dataStore.setSelectedTriggerOnce(it - item)
            } else {
                // New items are appended, so the list keeps selection order.
                dataStore.setSelectedTriggerOnce(it + item)
            }
        }
    }
}
