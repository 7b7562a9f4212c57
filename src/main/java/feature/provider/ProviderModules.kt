/*
 * Groups the provider Koin module into a list so it can be loaded together with other modules.
 */
package feature.provider

import org.koin.core.module.Module

object ProviderModules {
  fun getModules(): List<Module> {
    return listOf(provider)
  }
}
