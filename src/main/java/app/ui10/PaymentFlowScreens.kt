@file:JvmName("PaymentFlowScreens")
@file:JvmMultifileClass
package app.ui10

import app.settings8.ViewMode
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId

/**
 * Check if capabilities contain a capability ID
 */
fun Capabilities?.hasCapability(capabilityId: CapabilityId): Boolean {
    // A null receiver or a null capabilities list gives false, not null.
    return this?.capabilities?.any { capability ->
        capability.id == capabilityId
    } ?: false
}

/**
 * Check capability ID with specific status flag
 */
fun Capabilities?.hasCapabilityWithFlag(
    capabilityId: CapabilityId,
    flag: CapabilityFlag?
): Boolean {
    // Matches only when one entry with this id holds the flag. A null flag matches only if the
    // statuses list contains null itself.
    return this?.capabilities?.any { capability ->
        capability.id == capabilityId &&
                capability.statuses.contains(flag)
    } ?: false
}

/**
 * Check capability ID with any of the specified status flags
 */
fun Capabilities?.hasAnyCapabilityFlag(
    capabilityId: CapabilityId,
    flags: List<CapabilityFlag>
): Boolean {
    // An empty flags list always gives false, even when the capability is present.
    return this?.capabilities?.any { capability ->
        capability.id == capabilityId &&
                flags.any { capability.statuses.contains(it) }
    } ?: false
}

/**
 * Check if capability matches a capability state list, or has no status flags at all
 */
fun Capabilities?.matchesCapabilityState(
    capabilityId: CapabilityId?,
    capabilityState: List<CapabilityFlag>
): Boolean {
    // A capability whose status list is empty always matches, whatever capabilityState holds. An
    // empty capabilityState therefore matches only capabilities that have no statuses.
    return this?.capabilities?.any { capability ->
        capability.id == capabilityId &&
                (capabilityState.any { flag -> capability.statuses.contains(flag) } ||
                        capability.statuses.isEmpty())
    } ?: false
}

/**
 * Check if capability ID has no status flags (empty status list)
 */
fun Capabilities?.hasCapabilityWithoutFlags(
    capabilityId: CapabilityId
): Boolean {
    return this?.capabilities?.any { capability ->
        capability.id == capabilityId &&
                capability.statuses.isEmpty()
    } ?: false
}

/**
 * Check that the first capability with this ID exists and none of its status flags is in the given list
 */
fun Capabilities?.hasCapabilityWithoutAnyFlag(
    capabilityId: CapabilityId,
    flags: List<CapabilityFlag>
): Boolean {
    // Only the first capability with a matching id is checked, so a later duplicate id never
    // counts. When the id is missing the result is false, yet a match with an empty status list
    // gives true.
    return this?.capabilities?.find { it.id == capabilityId }
        ?.statuses
        ?.none { it in flags }
        ?: false
}

/**
 * Determine the overall status of a capability.
 *
 * Checked in this order, the first match wins:
 * 1. Licenses
 * 2. WorkshopMode flag - reported as Inactive
 * 3. Privacy
 * 4. DisabledByVehicle
 * 5. Inactive
 * 6. PlayProtection
 * 7. NotDisplayed
 * 8. Active, if the capability is present at all
 * Otherwise NotDisplayed.
 */
fun Capabilities?.getCapabilityStatus(id: CapabilityId): ViewMode =
    when {
        // Order matters: when a capability carries flags from more than one group, the earliest
        // branch wins. WorkshopMode is checked before the Privacy group and is reported as
        // Inactive.
        hasAnyCapabilityFlag(id, ViewMode.Licenses.capabilityStates) -> ViewMode.Licenses
        hasCapabilityWithFlag(id, CapabilityFlag.WorkshopMode) -> ViewMode.Inactive
        hasAnyCapabilityFlag(id, ViewMode.Privacy.capabilityStates) -> ViewMode.Privacy
        hasAnyCapabilityFlag(id, ViewMode.DisabledByVehicle.capabilityStates) -> ViewMode.DisabledByVehicle
        hasAnyCapabilityFlag(id, ViewMode.Inactive.capabilityStates) -> ViewMode.Inactive
        hasAnyCapabilityFlag(id, ViewMode.PlayProtection.capabilityStates) -> ViewMode.PlayProtection
        hasAnyCapabilityFlag(id, ViewMode.NotDisplayed.capabilityStates) -> ViewMode.NotDisplayed
        // This is reached only when no group flag matched. Any present capability, whether or not
        // it has statuses, then counts as Active.
        hasCapability(id) -> ViewMode.Active
        else -> ViewMode.NotDisplayed
    }

/** True when the vehicle can pay for fuel or for parking. */
fun Capabilities?.isPayToFuelOrPark(): Boolean =
    hasCapability(CapabilityId.PayToFuel) || hasCapability(CapabilityId.EvraNex)

/**
 * Check that a capability with this ID exists and all its status flags are among the given ones
 * (a capability without status flags passes)
 */
fun Capabilities?.isCapabilitySubsetOf(
    capabilityId: CapabilityId,
    flags: List<CapabilityFlag>
): Boolean {
    return this?.capabilities?.any { capability ->
        capability.id == capabilityId && capability.statuses.all { it in flags }
    } ?: false
}
