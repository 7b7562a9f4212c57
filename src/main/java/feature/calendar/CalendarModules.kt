/*
 * Exposes the calendar feature's Koin modules, currently only calendarScreens, as a list.
 */
package feature.calendar

import org.koin.core.module.Module

object CalendarModules {
    fun getModules(): List<Module> = listOf(calendarScreens)
}
