/*
 * Exposes the mood feature's two Koin modules, moodScreens and mapper, as one list.
 */
package feature.mood.di

import org.koin.core.module.Module

object MoodModules {
    val modules: List<Module>
        get() = listOf(moodScreens, mapper)
}
