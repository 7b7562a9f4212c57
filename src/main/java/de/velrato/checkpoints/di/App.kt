/*
 * Gathers timelineModule and builder as Koin modules; the getter builds a new list on each access.
 */
package de.velrato.checkpoints.di

import org.koin.core.module.Module

object App {
    val modules: List<Module> get() = listOf(
        timelineModule,
        builder,
    )
}
