/*
 * Declares an empty analytics interface, which coreModule binds to MockAnalyticsProvider.
 */
package library.core.development.tools.provider

interface AnalyticsProvider
