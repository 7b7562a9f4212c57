/*
 * Returns a one-element list holding the module built by calendarModule().
 */
package feature.calendar

object CalendarKoinModules {

    fun getModules(): List<org.koin.core.e.a> = listOf(
        calendarModule()
    )
}
