package de.velrato.checkpoints.di

import rc.ModuleDefinition

object App {
    /**
     * A getter, so each read builds a new list.
     */
    val modules: List<ModuleDefinition> get() = listOf(
        timelineModule,
        builder,
    )
}
