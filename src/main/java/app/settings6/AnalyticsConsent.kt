package app.settings6

/**
 * The user's answer to the analytics consent question and when it was given (epoch millis).
 */
sealed class AnalyticsConsent(val timestamp: Long) {
    /** Analytics may collect data. */
    class Granted(timestamp: Long = System.currentTimeMillis()) : AnalyticsConsent(timestamp)

    /** Analytics must not collect data. */
    class Denied(timestamp: Long = System.currentTimeMillis()) : AnalyticsConsent(timestamp)
}

typealias AnalyticsConsentGranted = AnalyticsConsent.Granted

typealias AnalyticsConsentDenied = AnalyticsConsent.Denied
