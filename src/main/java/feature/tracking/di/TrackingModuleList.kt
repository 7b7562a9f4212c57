/*
 * Returns the substitutionSetup, manager and mapper modules together as one list.
 */
package feature.tracking.di

object TrackingModuleList {
    fun getModules() = listOf(
            substitutionSetup,
            manager,
            mapper
    )
}
