/*
 * Collects timelineModule and builderModule into one list so both can be loaded together.
 */
package de.velrato.checkpoints.di

import org.koin.core.module.Module

object AppModuleList {
   fun appModules(): List<Module> = listOf(timelineModule,builderModule)
}
