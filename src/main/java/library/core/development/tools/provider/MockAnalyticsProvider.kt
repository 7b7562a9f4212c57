/*
 * Empty AnalyticsProvider implementation that coreModule registers as the analytics singleton.
 */
package library.core.development.tools.provider

class MockAnalyticsProvider : AnalyticsProvider {

}
