package library.core.crashlytics

/**
 * Interface that marks an implementation to be one that reports crash data to some third party
 */
interface CrashReportingMarker
