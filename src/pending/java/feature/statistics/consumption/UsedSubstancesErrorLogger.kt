/*
 * Forwards each throwable it receives to j.a.a.d unchanged.
 */
package feature.statistics.consumption

internal object UsedSubstancesErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        j.a.a.d(e)
    }
}
