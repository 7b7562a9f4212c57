/*
 * Wraps the computed item list in LazyListBase, but its isEmpty getter returns false without
 * consulting the list.
 */
package storage.lazy

import functions.Callback
import storage.StorageManager
import model.Item

class NonEmptyLazyList(
    storageManager: StorageManager,
    compute: Callback<out List<Item>>
) :
    LazyListBase(storageManager, compute) {
    override val isEmpty: Boolean
        get() = false
}
