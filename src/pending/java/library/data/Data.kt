package library.data

import di.ModuleDefinition

/**
 * Every read of modules builds a fresh list from these four definitions.
 */
object Data {

    // Defines definitions of all modules
    val modules: List<ModuleDefinition>
        get() = listOf(
            repoModule, executors, usecases, interactors
        )
}
