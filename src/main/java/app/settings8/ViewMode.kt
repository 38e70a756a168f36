package app.settings8

import app.vehicle.delivery.CapabilityFlag

/**
 * How a vehicle capability is offered to the user, from the flags the vehicle reports for it:
 * each mode but Active is chosen by any of its [capabilityStates].
 */
enum class ViewMode(val capabilityStates: List<CapabilityFlag>) {
    Active(emptyList()),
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
    DisabledByVehicle(
        listOf(
            CapabilityFlag.VehicleDisabled, CapabilityFlag.Deactivated, CapabilityFlag.FrontendSwitchedOff,
            CapabilityFlag.DeactivatedByActiveVehicleUser,
        )
    ),
    PlayProtection(listOf(CapabilityFlag.InsufficientSecurityLevel)),
    NotDisplayed(listOf(CapabilityFlag.MissingOperation, CapabilityFlag.MissingService, CapabilityFlag.Unknown)),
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
