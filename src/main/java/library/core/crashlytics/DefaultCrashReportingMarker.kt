package library.core.crashlytics

/**
 * A crash reporting marker that should be injected to mark Firebase Crashlytics classes
 */
class DefaultCrashReportingMarker : CrashReportingMarker
