package feature.consumption.di

import org.koin.core.module.Module

object ConsumptionModules {
    /**
     * Both modules must be loaded together, since ConsumptionInputViewModel gets its mapper from
     * mapperModule.
     */
    val modules: List<Module>
        get() = listOf(consumptionScreensModule, mapperModule)
}
