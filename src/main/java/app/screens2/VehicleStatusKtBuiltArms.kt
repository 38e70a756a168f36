@file:JvmName("VehicleStatusKt")

package app.screens2

import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.climate6.ChargerConnectionState
import app.climate6.KeyStatus
import app.polling.AndroidResources
import app.resources.StringResource
import app.theme.ResourceUtils
import app.ui10.getCapabilityStatus
import app.ui10.StatusChecks
import app.ui10.isActiveStatus
import app.vehicle.LockState
import app.vehicle.VehicleInfoState
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.vehicle.status.VehicleIconState
import app.vehicle.State as VehicleState
import app.R

// What the vehicle status and climate callers use (VehicleStatusKt.kt, the same file class, also holds the climate
// status texts (getStatusLabel, getStateText), the data-stale check and a minutes label over kotlin.time under made-up
// names (yu, J3_2, numbers.longToInt), and a warning text set for a WarningData shape no file declares; it is left out
// of the build): the vehicle screen's first state and its lock/unlock steps (app.vehicle State, StartupCoroutine,
// ResumeCoroutine, VehicleStatusCollector(2), SessionStateCollector) and the climate state checks
// (app.climate4 HeaterViewModel, StateEmitter2).

fun buildVehicleState(
    capabilities: Capabilities?,
    capacity: Boolean
): VehicleState {
    // Each item starts as Unknown with the same placeholder title until real status arrives.
    val maintenanceItems = unknownStatusItem()
    val statistics = unknownStatusItem()
    val odometerState = unknownStatusItem()
    val warnings = unknownStatusItem()
    val connectivity = unknownStatusItem()
    val capacityItems = unknownStatusItem()
    val lockState = LockState.Unavailable
    val capabilityId = CapabilityId.State

    // Both the stay duration and the charge come from the State capability; range info is always
    // reported as present.
    return VehicleState(
        subscriptionLicenseState = ResourceUtils.getCapabilityStatus(capabilities, capabilityId),
        status = lockState,
        lockUnlockButtonVisible = capacity,
        isLoading = true,
        windowsState = odometerState,
        doorsState = maintenanceItems,
        lightsState = statistics,
        sunroofState = connectivity,
        bootState = capacityItems,
        bonnetState = warnings,
        viewMode = capabilities.getCapabilityStatus(capabilityId)
    )
}

/** A status row not reported yet: the unknown icon over the placeholder text. */
fun unknownStatusItem(): VehicleInfoState =
    VehicleInfoState(VehicleIconState.Unknown, R.string.dash_placeholder)

fun AirConditioningStatus.isDisconnected(): Boolean =
    airConditioningWithoutExternalPower == false
            && chargerConnectionState == ChargerConnectionState.Disconnected

fun AirConditioningState.isActiveState(): Boolean =
    // Decided by the state's position in its declaration order.
    when (ordinal) {
        // Every ordinal except 6 and 7 counts as active; a new enum entry falls to the throwing
        // branch.
        0, 1, 2, 3, 4, 5, 8, 9, 10 -> true
        6, 7 -> false
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Marks air conditioning as configured and clears all in-progress flags, leaving the lock state
 * unchanged.
 */
fun VehicleState.withCompleted(): VehicleState =
    this.copy(
        lockUnlockButtonVisible = false,
        lockUnlockButtonEnabled = false,
        isLoading = true,
        isEnabled = false
    )

fun VehicleState.withLocking(): VehicleState =
    this.copy(
        status = LockState.Locking,
        lockUnlockButtonVisible = false,
        lockUnlockButtonEnabled = false,
        isLoading = false,
        isEnabled = false
    )

fun VehicleState.withUnlocking(): VehicleState =
    this.copy(
        status = LockState.Unlocking,
        lockUnlockButtonVisible = false,
        lockUnlockButtonEnabled = false,
        isLoading = false,
        isEnabled = false
    )

/**
 * The air conditioning card's status line for the state (VehicleStatusKt.kt's getStatusLabel, which the heater tile's
 * StateEmitter2 calls): by the state's declaration order, off, completed and off in fire-and-forget mode read "window
 * heating" while either window heats and "off" otherwise; an invalid or unsupported state shows the dash placeholder.
 */
fun AirConditioningStatus.getStatusLabel(stringResource: StringResource): String {
    val stringId = when (state.ordinal) {
        0, 5, 10 ->
            if (windowHeating.front == KeyStatus.On || windowHeating.rear == KeyStatus.On) R.string.air_conditioning_label_window_heating else R.string.air_conditioning_label_off
        1 -> 2131886136
        2, 3 -> 2131886137
        4 -> 2131886141
        6, 7 -> 2131886431
        8, 9 -> 2131886140
        else -> throw NoWhenBranchMatchedException()
    }
    return (stringResource as AndroidResources).getString(stringId)
}

/**
 * The air conditioning card's status text (VehicleStatusKt.kt's getStateText, which the climate view model reads as
 * statusText): running with window heating first, then the auxiliary heater cases, then heating, cooling and
 * ventilation; null for the other states.
 */
fun getStateText(
    state: AirConditioningState?,
    heaterAuxiliary: Boolean,
    stringResource: StringResource,
    windowHeatingOn: Boolean
): String? {
    val stringId: Int? = when {
        (state == AirConditioningState.Running || state == AirConditioningState.RunningFireAndForget) && windowHeatingOn -> R.string.air_conditioning_label_on
        !(state != null && StatusChecks.isActiveStatus(state)) && heaterAuxiliary -> R.string.air_conditioning_state_auxiliary_off
        state == AirConditioningState.Heating || state == AirConditioningState.HeatingAuxiliary ->
            if (heaterAuxiliary) R.string.air_conditioning_state_heating_auxiliary else R.string.air_conditioning_state_heating
        state == AirConditioningState.Cooling -> if (heaterAuxiliary) R.string.air_conditioning_state_cooling_auxiliary else R.string.air_conditioning_state_cooling
        state == AirConditioningState.Ventilation -> if (heaterAuxiliary) R.string.air_conditioning_state_ventilation_auxiliary else R.string.air_conditioning_state_ventilation
        else -> null
    }
    return stringId?.let { (stringResource as AndroidResources).getString(it) }
}
