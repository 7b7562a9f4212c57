/*
 * getModules returns a new one-element list containing consumptionScreens.
 */
package feature.objective

object ObjectiveModules {

    fun getModules() = listOf(consumptionScreens)
}
