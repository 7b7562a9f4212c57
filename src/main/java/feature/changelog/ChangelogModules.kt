/*
 * Gathers the changelog data-store and view-model Koin modules into one list, data stores first.
 */
package feature.changelog

import org.koin.core.module.Module

object ChangelogModules {

    fun getModules(): List<Module> = listOf(
        dataStores,
        viewModels,
    )
}
