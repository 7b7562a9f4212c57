/*
 * Exposes this feature's dependency modules as a one-element list holding viewmodels.
 */
package feature.statistics

object StatisticsModuleProvider {
    fun getModules() = listOf(viewmodels)
}
