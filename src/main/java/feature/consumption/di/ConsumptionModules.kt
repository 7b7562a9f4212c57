package feature.consumption.di

import org.koin.core.module.Module

object ConsumptionModules {
    /**
     * Both modules must be loaded together, since ConsumptionInputViewModel gets its mapper from
     * mapper.
     */
    val modules: List<Module>
        get() = listOf(consumptionScreens, mapper)
}
