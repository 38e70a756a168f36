/*
 * Turns air-conditioning and lock status into display strings and UI state. The label functions
 * pick a string resource id from the state or its ordinal. They resolve it through the
 * StringResource, which must be an AndroidResources or the cast throws. buildVehicleState starts a
 * loading VehicleState with all six body items unknown. The with* copies then move it into
 * locking, unlocking or completed modes with the lock controls hidden and disabled.
 */
@file:JvmName("VehicleStatusKt")

package app.screens2

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.climate6.ChargerConnectionState
import app.ui10.getCapabilityStatus
import common.isActiveStatus
import common.isEitherOn
import common.timeUntil
import app.theme.ResourceUtils
import numbers.longToInt
import app.screens2.J3_2
import app.polling.AndroidResources
import status.VehicleStatusType
import strings.StringResource
import app.vehicle.LockState
import app.vehicle.VehicleInfoState
import app.vehicle.State as VehicleState
import warning.WarningData

fun AirConditioningStatus.getStatusLabel(
    stringResource: StringResource
): String {
    // Labels are picked by the state's position in its declaration order.
    val stringId = when (state.ordinal) {
        // Ordinals 0, 5 and 10 share one label, which switches to another resource when
        // isEitherOn(windowHeating) is true.
        0, 5, 10 ->
            if (isEitherOn(windowHeating)) 2131886142 else 2131886139

        1 -> 2131886136

        2, 3 -> 2131886137

        4 -> 2131886141

        6, 7 -> 2131886431

        8, 9 -> 2131886140

        else -> throw NoWhenBranchMatchedException()
    }
    return (stringResource as AndroidResources).getString(stringId)
}

fun getStateText(
    state: AirConditioningState?,
    heaterAuxiliary: Boolean,
    stringResource: StringResource,
    windowHeatingOn: Boolean
): String? {
    // Branches are tested in order. A running state with window heating wins over every
    // auxiliary-heater check. An inactive state with heaterAuxiliary is caught before the Heating,
    // Cooling and Ventilation cases. Example: Cooling with heaterAuxiliary true takes 2131886175,
    // and with false takes 2131886170.
    val stringId: Int?
    if ((state == AirConditioningState.Running || state == AirConditioningState.RunningFireAndForget)
        && windowHeatingOn
    ) {
        stringId = 2131886140
    } else if (!isActiveStatus(state) && heaterAuxiliary) {
        stringId = 2131886178
    } else if (state == AirConditioningState.Heating
        || state == AirConditioningState.HeatingAuxiliary
    ) {
        if (heaterAuxiliary) {
            stringId = 2131886177
        } else {
            stringId = 2131886172
        }
    } else if (state == AirConditioningState.Cooling && heaterAuxiliary) {
        stringId = 2131886175
    } else if (state == AirConditioningState.Cooling && !heaterAuxiliary) {
        stringId = 2131886170
    } else if (state == AirConditioningState.Ventilation && heaterAuxiliary) {
        stringId = 2131886179
    } else if (state == AirConditioningState.Ventilation && !heaterAuxiliary) {
        stringId = 2131886174
    } else {
        // Any state no branch covers returns null instead of a string.
        stringId = null
    }
    return stringId?.let {
        (stringResource as AndroidResources).getString(it)
    }
}

fun buildVehicleState(
    capabilities: Capabilities?,
    capacity: Boolean
): VehicleState {
    val maintenanceItems = unknownStatusItem()
    val statistics = unknownStatusItem()
    val odometerState = unknownStatusItem()
    val warnings = unknownStatusItem()
    val connectivity = unknownStatusItem()
    val capacityItems = unknownStatusItem()
    val lockState = LockState.Unavailable
    val capabilityId = CapabilityId.State

    // Both subscriptionLicenseState and viewMode come from the State capability. capacity only
    // sets lock button visibility.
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

/**
 * Every placeholder item shares this Unknown status and the title that getStatusLabel uses for
 * ordinals 6 and 7.
 */
fun unknownStatusItem(): VehicleInfoState =
    VehicleInfoState(
        status = VehicleStatusType.Unknown,
        title = 2131886431
    )

fun createStatusStrings(stringResource: StringResource): WarningData =
    WarningData(
        mainWarning = (stringResource as AndroidResources).getString(2131890156),
        secondaryWarning = (stringResource as AndroidResources).getString(2131890154),
        titleWarning = (stringResource as AndroidResources).getString(2131886804),
        subtitleWarning = (stringResource as AndroidResources).getString(2131890155)
    )

/**
 * Only an explicit false counts, so a null airConditioningWithoutExternalPower makes this false
 * even when disconnected.
 */
fun AirConditioningStatus.isDisconnected(): Boolean =
    airConditioningWithoutExternalPower == false
            && chargerConnectionState == ChargerConnectionState.Disconnected

/**
 * Only an active state can be stale. With no capture timestamp it counts as stale. Otherwise
 * yu.a_2.h applied to timeUntil of the timestamp decides.
 */
fun AirConditioningStatus.isDataStale(): Boolean =
    isActiveStatus(state)
            && carCapturedTimestamp?.let { yu.a_2.h(timeUntil(it)) } ?: true

fun AirConditioningState.isActiveState(): Boolean =
    // Decided by the state's position in its declaration order.
    when (ordinal) {
        0, 1, 2, 3, 4, 5, 8, 9, 10 -> true
        // Ordinals 6 and 7 are the only inactive states.
        6, 7 -> false
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Unlike withLocking and withUnlocking, this keeps the current lock status and sets isLoading to
 * true.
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

fun formatRemainingMinutes(
    duration: Long,
    stringResource: StringResource
): String {
    val unit = yu.c_2.MINUTES
    // A value from yu.a_2.m that is zero or negative is replaced by 1, so an input of 0 still
    // shows one minute before the unit string.
    val minutes = longToInt(yu.a_2.m(duration, unit)).takeIf {
        it > 0
    } ?: 1

    return yu.a_2.o(J3_2.i(minutes, unit)) +
        " " +
        (stringResource as AndroidResources).getString(2131886171)
}

fun VehicleState.withUnlocking(): VehicleState =
    this.copy(
        status = LockState.Unlocking,
        lockUnlockButtonVisible = false,
        lockUnlockButtonEnabled = false,
        isLoading = false,
        isEnabled = false
    )
