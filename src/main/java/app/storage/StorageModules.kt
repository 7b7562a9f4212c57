package app.storage

import library.storage.json.storage.adapter
import library.storage.json.storage.dataStores
import library.storage.json.storage.mapper
import org.koin.core.module.Module

/**
 * The storage modules KoinInitializer loads: the database and Moshi, the entity mappers, and the
 * stores with their DAOs.
 */
object StorageModules {
    fun getModules(): List<Module> = listOf(adapter, mapper, dataStores)
}
