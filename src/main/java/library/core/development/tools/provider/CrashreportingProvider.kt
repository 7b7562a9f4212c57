/*
 * Contract for switching on crash reporting, implemented by FirebaseCrashreportingProvider.
 */
package library.core.development.tools.provider

interface CrashreportingProvider {
    fun enableCrashreporting()
}
