package app.license;

/**
 * Whether the vehicle's licence for a function is in force: active, or missing, expired or
 * inactive as the vehicle's capability flags report it.
 */
public enum SubscriptionLicenseState {
    Active,
    Missing,
    Expired,
    Inactive
}
