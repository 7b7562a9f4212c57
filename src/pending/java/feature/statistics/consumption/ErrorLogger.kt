package feature.statistics.consumption

internal object ErrorLogger : (Throwable) -> Unit {
    /**
     * Receives the chart stream's error. After an error that stream delivers nothing more.
     */
    override fun invoke(e: Throwable) {
        j.a.a.d(e)
    }
}
