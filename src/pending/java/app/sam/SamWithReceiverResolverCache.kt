/*
 * Keeps the SAM-with-receiver resolvers alongside a storage-managed cache that maps class
 * descriptors to cached values.
 */
package app.sam

import descriptors.ClassDescriptor
import model.CachedValue
import storage.StorageManager

class SamWithReceiverResolverCache(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val cache = storageManager.createCache<ClassDescriptor, CachedValue>()
}
