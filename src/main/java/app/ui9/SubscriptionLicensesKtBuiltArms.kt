@file:JvmName("SubscriptionLicensesKt")
package app.ui9

import app.R
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.flow.map.StoppingReasonStatus as ClimateState
import app.flow.map.copy
import app.flow.map.startStopButtonConfig
import app.flow.map.Gauge
import app.flow.map.State
import app.screens2.durationOf
import app.theme.ResourceUtils.getCapabilityStatus
import app.timer2.RepeatMode
import app.timer2.Timer2
import app.timing.MaxStay
import app.timing.TemporalUnit
import app.resources.StringResource
import app.ui10.hasCapabilityWithoutFlags
import app.ui10.summary
import app.ui10.timeUntil
import app.ui10.toDisplayString
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.ventilation.AlarmState
import app.ventilation.VentilationStatus
import java.time.DayOfWeek
import java.time.LocalTime

// SubscriptionLicensesKt.kt's functions that callers build (the file is left out of the build: its service licence
// screens, called by no file that the start reaches, stand over list parts, a view model action and licence fields
// declared nowhere): the packed text units (ListItemComponents) and the ventilation control state (ControlViewModel,
// the ventilation steps), unchanged but for the request's operation, an AcAction (the original named it through
// tordelin.connection.ActionTask).

/**
 * Rejects a packed text unit whose type byte is zero, which marks the unspecified type. Any
 * conversion or arithmetic on such a value would be meaningless, so it fails with
 * IllegalArgumentException.
 */
fun checkSpecified(value: Long) {
    if (isUnspecifiedUnit(value)) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

fun toSpUnit(value: Double): Long {
    // 8589934592 is 2 shifted left by 32, so the tag byte holds 2.
    val scale = 8589934592L
    return packTextUnit(scale, value.toFloat())
}

fun defaultInfoState(stringResource: StringResource): Gauge {
    val title = stringResource.getString(R.string.climate_active_start_service_title)
    val description = stringResource.getPlainString(R.string.climate_active_start_service_subtitle_description)
    return Gauge(title = title, text = description, progress = 0.0f, showProgress = false, pulsing = false)
}

fun createInfoState(isRunning: Boolean, isLoading: Boolean, maxStay: MaxStay?, stringResource: StringResource): Gauge {
    val titleResId = if (isRunning) R.string.climate_active_start_title_active else R.string.climate_active_start_title_inactive
    val title = stringResource.getString(titleResId)
    val formattedDuration = if (maxStay != null) {
        toDisplayString(maxStay, stringResource)
    } else {
        stringResource.getPlainString(R.string.climate_active_start_service_subtitle_description)
    }
    // Without a max stay the gauge falls back to 10 minutes, matching the 10-minute default used
    // when building the default ventilation state. The progress value is the minute count itself,
    // for example 10.0, and not a 0..1 fraction.
    val minutes = if (maxStay != null) maxStay.toLong(TemporalUnit.MINUTES) else 10
    val progress = minutes.toFloat()
    val pulsing = isRunning || isLoading
    return Gauge(title = title, text = formattedDuration, progress = progress, showProgress = true, pulsing = pulsing)
}

fun toEmUnit(value: Double): Long {
    // 4294967296 is 1 shifted left by 32, so the tag byte holds 1. For example, 1.5 packs to
    // 0x1_3FC00000.
    val scale = 4294967296L
    return packTextUnit(scale, value.toFloat())
}

fun intToEmUnit(value: Int): Long {
    val scale = 4294967296L
    return packTextUnit(scale, value.toFloat())
}

/**
 * Only the byte in bits 32–39 is tested. The type tag lives there, so any value packed with a zero
 * tag counts as unspecified whatever its lower 32 bits hold.
 */
fun isUnspecifiedUnit(value: Long): Boolean {
    return (value and 0xff00000000L) == 0L
}

/**
 * The tag in the upper bits is OR-ed with the raw IEEE-754 bits of the float. Masking with
 * 0xffffffff stops a negative float's sign extension from overwriting the tag. For example, -1f is
 * 0xBF800000, and without the mask the whole upper word would become ones.
 */
fun packTextUnit(value: Long, scale: Float): Long {
    return value or (java.lang.Float.floatToIntBits(scale).toLong() and 0xffffffffL)
}

fun Capabilities.createDefaultVentilationState(stringResource: StringResource): State {
    val climateState = ClimateState.Off
    val button = createInfoState(false, false, MaxStay(durationOf(10, TemporalUnit.MINUTES)), stringResource)
    // Default time e.g. 8:00 AM
    val defaultTime = LocalTime.of(8, 0)
    val timers = summary(stringResource, listOf(
        Timer2(timerId = 1L, enabled = true, startTime = defaultTime, repeatMode = RepeatMode.Once, days = setOf(DayOfWeek.MONDAY))
    ))
    val capabilityId = CapabilityId.SolbeVo
    val defaultState = State(
        capabilityStatus = getCapabilityStatus(this, capabilityId),
        capabilityAvailability = hasCapabilityWithoutFlags(this, capabilityId),
        isLoadingStatus = false,
        isRefreshing = false,
        isUpdating = false,
        climateState = climateState,
        activeClimatisationStatusUi = timers,
        startStopButtonConfig = button
    )
    return defaultState
}

/**
 * Marks the start/stop button as in progress together with the new climate state, so the UI
 * reflects an optimistic change before the vehicle confirms it.
 */
fun State.copyWithStatus(newStatus: ClimateState): State {
    return copy(
        climateState = newStatus,
        startStopButtonConfig = startStopButtonConfig.copy(inProgress = true)
    )
}

fun State.applyVentilationStatus(status: VentilationStatus, stringResource: StringResource, vehicleAction: OperationRequest?): State {
    val ventilationState = status.state
    val isRunning = isRunning(ventilationState)
    var remainingTime: MaxStay? = null
    // The remaining time is kept only while ventilation is running and the computed duration is
    // positive. A timestamp in the past, or a stopped system, leaves it null.
    status.carCapturedTimestamp?.let {
        val tempMaxStay = MaxStay(it.timeUntil())
        if (isRunning && tempMaxStay.isPositive()) {
            remainingTime = tempMaxStay
        }
    }
    // A running system shows its remaining time, which may be null. A stopped system shows the
    // configured duration instead.
    var maxStayObj = if (isRunning) remainingTime else MaxStay(status.duration)
    val button = if (isPending(ventilationState)) {
        createInfoState(isRunning, isLoading(vehicleAction), maxStayObj, stringResource)
    } else {
        defaultInfoState(stringResource)
    }

    // Branch order matters here. An in-flight request overrides whatever the vehicle reports. A
    // running system with no usable remaining time becomes Maintenance before the plain
    // Ventilation check is reached.
    val climStatus = when {
        isLoading(vehicleAction) -> {
            // Any loading action other than StartSolbeVo, including a null operation, is
            // shown as a stop being sent.
            if (vehicleAction?.operation == AcAction.StartSolbeVo) {
                ClimateState.SendingStart
            } else {
                ClimateState.SendingStop
            }
        }
        ventilationState == AlarmState.Off -> ClimateState.Off
        isRunning && remainingTime == null -> ClimateState.Maintenance
        ventilationState == AlarmState.Ventilation -> ClimateState.Ventilating
        else -> ClimateState.Invalid
    }

    return copy(
        isLoadingStatus = false,
        isUpdating = true,
        climateState = climStatus,
        activeClimatisationStatusUi = summary(stringResource, status.timers),
        startStopButtonConfig = button
    )
}
