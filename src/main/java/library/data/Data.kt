package library.data

import org.koin.core.module.Module

/**
 * Every read of modules builds a fresh list from these four definitions.
 */
object Data {

    // Defines definitions of all modules
    val modules: List<Module>
        get() = listOf(
            repoModule, executors, usecases, interactors
        )
}
