/*
 * Gathers the craving screens and mapper Koin modules into one list.
 */
package feature.craving.di

import org.koin.core.module.Module

object CravingModules {
  fun getModules(): List<Module> {
    return listOf(
      cravingScreens,
      mapper
    )
  }
}
