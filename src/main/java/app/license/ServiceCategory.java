package app.license;

/**
 * Group a subscribed service belongs to: mobile online services (MOD), functions on demand (FOD) or
 * infotainment apps.
 */
public enum ServiceCategory {
    SkodaConnectServices,
    FunctionsOnDemand,
    InfotainmentApps
}
