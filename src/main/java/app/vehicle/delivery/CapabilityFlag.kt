package app.vehicle.delivery

/**
 * A status reported beside a capability that tells why it can't be used now; unknown statuses are
 * read as [Unknown].
 */
enum class CapabilityFlag {
    LicenseExpired,
    DisabledByUser,
    InsufficientSpin,
    ConsentMissing,
    VehicleNotReachable,
    LicenseInactive,
    InsufficientRights,
    TermsAndConditionsNotAccepted,
    InsufficientBatteryLevel,
    WorkshopMode,
    VehicleDisabled,
    InsufficientSecurityLevel,
    DeepSleep,
    LicenseMissing,
    InitiallyDisabled,
    Deactivated,
    FrontendSwitchedOff,
    UserNotVerified,
    PowerBudgetReached,
    MissingOperation,
    LocationDataDisabled,
    MissingService,
    DeactivatedByActiveVehicleUser,
    Unknown
}
