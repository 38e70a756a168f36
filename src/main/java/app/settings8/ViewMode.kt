package app.settings8

import app.vehicle.delivery.CapabilityFlag

/**
 * How a vehicle capability is offered to the user, from the flags the vehicle reports for it:
 * each mode but Active is chosen by any of its [capabilityStates].
 */
enum class ViewMode(val capabilityStates: List<CapabilityFlag>) {
    // Declared in the order the card dispatchers read by ordinal (VehicleStatusCard, the climate, health scan and
    // range tiles): 4 draws nothing (NotDisplayed), 6 the card's content (Active), 5 the play protection's tile;
    // assumption: 0 the plain tile of a capability the vehicle disabled, 1-3 the tiles the user can act on.
    DisabledByVehicle(
        listOf(
            CapabilityFlag.VehicleDisabled, CapabilityFlag.Deactivated, CapabilityFlag.FrontendSwitchedOff,
            CapabilityFlag.DeactivatedByActiveVehicleUser,
        )
    ),
    Inactive(
        listOf(
            CapabilityFlag.DisabledByUser, CapabilityFlag.InsufficientSpin, CapabilityFlag.ConsentMissing,
            CapabilityFlag.VehicleNotReachable, CapabilityFlag.InsufficientRights,
            CapabilityFlag.TermsAndConditionsNotAccepted, CapabilityFlag.InsufficientBatteryLevel,
            CapabilityFlag.WorkshopMode, CapabilityFlag.DeepSleep, CapabilityFlag.InitiallyDisabled,
            CapabilityFlag.UserNotVerified, CapabilityFlag.PowerBudgetReached,
        )
    ),
    Licenses(listOf(CapabilityFlag.LicenseExpired, CapabilityFlag.LicenseInactive, CapabilityFlag.LicenseMissing)),
    Privacy(listOf(CapabilityFlag.LocationDataDisabled)),
    NotDisplayed(listOf(CapabilityFlag.MissingOperation, CapabilityFlag.MissingService, CapabilityFlag.Unknown)),
    PlayProtection(listOf(CapabilityFlag.InsufficientSecurityLevel)),
    Active(emptyList()),
    ;

    /** Only an active capability gives the user its full content. */
    fun grantsFullAccess(): Boolean = this == Active

    /** The capability flags that choose this mode (same as [capabilityStates]). */
    val flags: List<CapabilityFlag> get() = capabilityStates

    /** Whether the capability is offered in full (Active). */
    val isActive: Boolean get() = this == Active

    /** Only an active capability takes the user's input. */
    fun isInteractive(): Boolean = this == Active
}
