/*
 * Enum of three reporting providers with no fields or methods.
 */
package diagnostics;

public enum ReportingProvider {

    CRASHLYTICS,

    PERFORMANCE,

    MATT_SAYS_HI;

}
