/*
 * Derives the air-conditioning screen state as immutable ClimateScreenState copies.
 * initialAirConditioningState seeds it from vehicle capabilities, and each with* extension returns
 * a changed copy for a later event. The Gauge is the shared piece: withTemperature builds a slider
 * gauge from a temperature, buildHeaderState builds a plain card header, and both copy the current
 * gauge's isActionAvailable flag forward. withOperationState maps a sent AcAction and its success
 * flag to request status, status title and climate state.
 */
@file:JvmName("AirConditioningMappers")

package app.screens2

import app.R
import app.ui10.getCapabilityStatus
import app.climate4.ClimaOperationRequestStatus
import app.climate4.ClimateScreenState
import app.climate4.AirConditioningDisplayState as ClimateState
import app.climate4.Gauge
import app.climate4.WindowHeatingState
import app.resources.StringResource
import app.emitter.AcAction
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/**
 * Starts from Off, window heating Enabled and a 22 °C target, so the slider has a value before any
 * vehicle data arrives.
 */
fun Capabilities.initialAirConditioningState(stringResource: StringResource): ClimateScreenState {
    val status = getCapabilityStatus(CapabilityId.AirConditioning)

    val isAvailable = hasCapabilityWithoutFlags(CapabilityId.AirConditioning)

    // The last step sets the gauge's isActionAvailable to true whatever hasCapabilityWithoutFlags
    // returned. It has to run after withTemperature, because withTemperature copies the flag from
    // the gauge it replaces.
    return ClimateScreenState(
        climateState = ClimateState.Off,
        windowHeatingState = WindowHeatingState.Enabled,
        viewMode = status,
        isActionAvailable = isAvailable,
    )
        .withTemperature(
            climateStatus = ClimateStatus(22.0, TemperatureUnit.Celsius),
            stringResource = stringResource,
        )
        .withPowerEnabled(true)
}

// State building functions
fun ClimateScreenState.buildHeaderState(stringResource: StringResource): Gauge =
    Gauge(
        title = stringResource.getString(R.string.air_conditioning_card_title),
        actionTitle = stringResource.getText(R.string.fahrzeugklima_fensterheizung_status_info_gesendet),
        progress = 0f,
        isProgressVisible = false,
        isActionAvailable = this.gauge.isActionAvailable,
    )

/**
 * Clears every status and temperature field and falls back to the header gauge, which keeps the
 * current gauge's isActionAvailable.
 */
fun ClimateScreenState.withDisabledState(stringResource: StringResource): ClimateScreenState =
    copy(
        isStatusLoading = false,
        isStatusMissing = true,
        climateState = ClimateState.Invalid,
        windowHeatingState = WindowHeatingState.Disabled,
        statusTitle = null,
        climaStatusSubtitle = null,
        windowHeatingStatusSubtitle = null,
        gauge = buildHeaderState(stringResource),
        targetTemperature = null,
        currentTemperature = null,
    )

/**
 * Only the gauge flag changes, so a later withTemperature or buildHeaderState call keeps this
 * value.
 */
fun ClimateScreenState.withPowerEnabled(isEnabled: Boolean): ClimateScreenState =
    copy(gauge = gauge.copy(isActionAvailable = isEnabled))

fun ClimateScreenState.withOperationState(
    stringResource: StringResource,
    operation: AcAction,
    isSuccess: Boolean,
): ClimateScreenState {
    // Either window action marks heating as Sending even when isSuccess is false, and any other
    // action leaves it as it was.
    val newWindowHeatingState = when (operation) {
        AcAction.StartWindowHeating, AcAction.StopWindowHeating -> WindowHeatingState.Sending
        else -> this.windowHeatingState
    }

    // Actions with no request status of their own keep the previous status. A failed start is
    // still recorded as SendingStart.
    val newOperationStatus = when (operation) {
        AcAction.StartAirConditioning -> ClimaOperationRequestStatus.SendingStart
        AcAction.StopAirConditioning -> ClimaOperationRequestStatus.SendingStop
        AcAction.SetTargetTemperature -> ClimaOperationRequestStatus.SetTargetTemperature
        else -> this.climaOperationRequestStatus
    }

    // A successful result that arrives while a start is pending reads "starting", even when the new
    // operation is a temperature change, unless the new operation is a stop.
    val statusText =
        if (this.climaOperationRequestStatus == ClimaOperationRequestStatus.SendingStart && isSuccess &&
            newOperationStatus != ClimaOperationRequestStatus.SendingStop
        ) {
            R.string.fahrzeugklima_status_wird_gestartet
        } else {
            when (newOperationStatus) {
                ClimaOperationRequestStatus.SetTargetTemperature -> R.string.air_conditioning_switch_on_title
                ClimaOperationRequestStatus.SendingStart ->
                    if (isSuccess) R.string.fahrzeugklima_status_wird_gestartet else R.string.fahrzeugklima_status_aus
                ClimaOperationRequestStatus.SendingStop ->
                    if (isSuccess) R.string.fahrzeugklima_status_wird_gestoppt else R.string.fahrzeugklima_status_aus
                else -> R.string.fahrzeugklima_status_aus
            }
        }

    // The running state flips only on a successful start or stop. For example, with a pending
    // SendingStart and a successful SetTargetTemperature, the title reads wird_gestartet but
    // climateState stays unchanged.
    val climateState = if (isSuccess) {
        when (newOperationStatus) {
            ClimaOperationRequestStatus.SendingStart -> ClimateState.Running
            ClimaOperationRequestStatus.SendingStop -> ClimateState.Off
            else -> this.climateState
        }
    } else {
        this.climateState
    }

    return this.copy(
        climateState = climateState,
        climaOperationRequestStatus = newOperationStatus,
        windowHeatingState = newWindowHeatingState,
        statusTitle = stringResource.getString(statusText),
        climaStatusSubtitle = if (operation == AcAction.SetTargetTemperature) {
            stringResource.getString(R.string.fahrzeugklima_fensterheizung_status_info_gesendet)
        } else {
            null
        },
        windowHeatingStatusSubtitle = null,
    )
}

/**
 * A null status removes the target temperature and puts the header gauge back in place of the
 * slider.
 */
fun ClimateScreenState.withTemperature(
    climateStatus: ClimateStatus?,
    stringResource: StringResource,
): ClimateScreenState {
    val gauge = if (climateStatus != null) {
        // The `when` tests max before min, so if both bounds are equal the max caption wins. Any
        // value between them is shown in its formatted form.
        val subtitle = when (climateStatus.value) {
            climateStatus.maxValue() -> stringResource.getString(R.string.ms_common_measure_temperature_max_caption)
            climateStatus.minValue() -> stringResource.getString(R.string.ms_common_measure_temperature_min_caption)
            else -> climateStatus.formatted(stringResource)
        }

        Gauge(
            title = stringResource.getString(R.string.fahrzeugklima_klimaanlage_status_temperatur),
            actionTitle = subtitle,
            progress = climateStatus.toSliderPosition(),
            isProgressVisible = true,
            isActionAvailable = this.gauge.isActionAvailable,
        )
    } else {
        buildHeaderState(stringResource)
    }

    return copy(
        gauge = gauge,
        targetTemperature = climateStatus,
    )
}
