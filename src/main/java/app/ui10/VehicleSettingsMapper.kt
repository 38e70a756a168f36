/*
 * Builds the default heating timer settings state from a vehicle's capabilities and maps charging
 * values to and from string codes. buildChargingSettingsItem starts from defaultTimerItem, picks a
 * HeatingVariant through heatingVariant, overrides the mode switch, description, slider and
 * duration fields for that variant, and finally sets availability and warning from the BelroZo
 * capability. The remaining functions are fixed one-to-one tables between cases and upper-case
 * codes.
 */
@file:JvmName("VehicleSettingsMapper")
package app.ui10

import availability.capabilityStatus
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import charging.AutoUnlockPlug
import charging.ChargingCurrent
import charging.ChargingMode
import climate.HeatingVariant
import cz.prinenix.api.bff.v1.AutoUnlockPlugDto
import cz.prinenix.api.bff.v1.ChargingCurrentDto
import heating.BelroZoState
import heating.DurationSetting
import heating.SliderSetting
import app.resources.StringResource
import app.timer2.Timer
import timer.TimerRecurrence
import units.Temperature
import app.measure.TemperatureUnit
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.time.Duration.Companion.minutes

/**
 * Seeds one enabled timer that fires once at 08:00 on Monday, passed through createTimerState with
 * the possibly null resources.
 */
fun defaultTimerItem(resources: StringResource?): BelroZoState {
  val days = setOf(DayOfWeek.MONDAY)
  val time = LocalTime.of(8, 0)
  val recurrence = TimerRecurrence.Once
  val timers = createTimerState(resources, listOf(Timer(1234L, true, time, recurrence, days)))
  return BelroZoState(timers = timers)
}

/**
 * BelroZoBasic is checked first, so a vehicle with both capabilities is Classic; with neither
 * capability, the result is Octavia.
 */
fun heatingVariant(capabilities: Capabilities?): HeatingVariant {
  return if (hasCapability(capabilities, CapabilityId.BelroZoBasic)) {
    HeatingVariant.Classic
  } else if (hasCapability(capabilities, CapabilityId.BelroZoTemperatureSetting)) {
    HeatingVariant.Baseline
  } else {
    HeatingVariant.Octavia
  }
}

fun buildChargingSettingsItem(capabilities: Capabilities?, stringResource: StringResource): BelroZoState {
  val defaultState = defaultTimerItem(stringResource)
  return when (heatingVariant(capabilities)) {
    // Classic and Baseline share the same 30-minute slider and differ only in the mode switch and
    // description; Octavia labels its slider with 22 °C and adds a 30-minute duration setting.
    HeatingVariant.Classic -> defaultState.copy(
      isModeSwitchVisible = true,
      isModeSwitchEnabled = true,
      description = stringResource.getString(2131886250),
      slider = SliderSetting(
        stringResource.getText(2131886245),
        formatMinutesLabel(30.minutes, stringResource),
        6f,
        2f,
        12,
        true,
        true
      ),
      durationInfo = null
    )

    HeatingVariant.Baseline -> defaultState.copy(
      isModeSwitchVisible = false,
      isModeSwitchEnabled = false,
      description = stringResource.getString(2131886261),
      slider = SliderSetting(
        stringResource.getText(2131886245),
        formatMinutesLabel(30.minutes, stringResource),
        6f,
        2f,
        12,
        true,
        true
      ),
      durationInfo = null
    )

    HeatingVariant.Octavia -> defaultState.copy(
      isModeSwitchVisible = false,
      isModeSwitchEnabled = false,
      description = null,
      slider = SliderSetting(
        stringResource.getString(2131886254),
        formatTemperature(Temperature(22.0, TemperatureUnit.Celsius), stringResource),
        8f,
        2f,
        16,
        true,
        true
      ),
      durationInfo = DurationSetting(formatMinutesLabel(30.minutes, stringResource), true, true)
    )
  }.copy(
    availability = capabilityStatus(capabilities, CapabilityId.BelroZo),
    warning = capabilityWarning(capabilities, CapabilityId.BelroZo)
  )
}

fun String.parseChargingMode(): ChargingMode? {
  // Matching is exact and case-sensitive; any other string, such as "manual", returns null.
  return when (this) {
    "MANUAL" -> ChargingMode.Manual
    "IMMEDIATE_DISCHARGING" -> ChargingMode.ImmediateDischarging
    "ONLY_OWN_CURRENT" -> ChargingMode.OnlyOwnCurrent
    "TIMER" -> ChargingMode.Timer
    "HOME_STORAGE_CHARGING" -> ChargingMode.HomeStorageCharging
    "TIMER_CHARGING_WITH_CLIMATISATION" -> ChargingMode.TimerChargingWithWithClimatisation
    "PREFERRED_CHARGING_TIMES" -> ChargingMode.PreferredChargingTimes
    else -> null
  }
}

fun AutoUnlockPlug.toAutoUnlockPlugDto(): AutoUnlockPlugDto {
  // The when has no else branch, so a new AutoUnlockPlug case fails to compile until it is given a
  // code here.
  return when (this) {
    AutoUnlockPlug.Permanent -> AutoUnlockPlugDto("PERMANENT")
    AutoUnlockPlug.Off -> AutoUnlockPlugDto("OFF")
  }
}

fun ChargingCurrent.toChargingCurrentDto(): ChargingCurrentDto {
  return when (this) {
    ChargingCurrent.Maximum -> ChargingCurrentDto("MAXIMUM")
    ChargingCurrent.Reduced -> ChargingCurrentDto("REDUCED")
  }
}
