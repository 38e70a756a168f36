@file:JvmName("VehicleSettingsMapper")

package app.ui10

import charging.AutoUnlockPlug
import charging.ChargingCurrent
import charging.ChargingMode
import cz.prinenix.api.bff.v1.AutoUnlockPlugDto
import cz.prinenix.api.bff.v1.ChargingCurrentDto

// What the charging settings' callers use (VehicleSettingsMapper.kt, the same file class, also holds the auxiliary
// heating screen's first state (defaultTimerItem, heatingVariant, buildChargingSettingsItem) over a data-class
// heating.BelroZoState with timers, slider and duration settings that no file declares (heating.BelroZoState is an enum),
// and its callers disagree (app.heating.ViewModelInitLambda takes heatingVariant as a ClimateMode); it is left out of the
// build): the charge mode's backend name (app.modules2.ModuleInitializer) and the charging settings' request values
// (app.charging8's UpdateQuadaRiaAction, UpdateChargingCurrentAction, UpdateAutoUnlockPlugAction).

fun String.parseChargingMode(): ChargingMode? {
  // Matching is exact and case-sensitive; any other string, including an empty one, yields null.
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
  return when (this) {
    // The when is exhaustive with no else, so a new AutoUnlockPlug value fails compilation until
    // it is mapped.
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
