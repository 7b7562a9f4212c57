/*
 * Bundles applicationModule, dataStores and preferences into one list so the three modules can be
 * loaded together.
 */
package de.velrato.checkpoints.di

import org.koin.core.module.Module

object ApplicationModuleList{
    fun applicationModules(): List<Module> = listOf(applicationModule, dataStores, preferences)
}
