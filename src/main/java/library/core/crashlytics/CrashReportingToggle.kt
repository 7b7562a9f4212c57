package library.core.crashlytics

/**
 * An interface, which can enable Firebase crashreports or even other reporting services
 */
interface CrashReportingToggle {
    /**
     * Start reporting all logs and crash reports to any service, or their reporter of choice
     */
    fun enable()
}
