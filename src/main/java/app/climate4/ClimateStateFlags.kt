package app.climate4

/**
 * Whether the air conditioning starts when the car is unlocked (the setting
 * "set-air-conditioning-at-unlock", CommissionSpec.StartAcImmediately); unknown counts as off.
 */
val ClimateState.acAtUnlockEnabled: Boolean
    get() = startACImmediatelyEnabled == true

/** Whether the windows heat automatically (the setting "windows-heating"); unknown counts as off. */
val ClimateState.windowsHeatingEnabled: Boolean
    get() = heatWindowsAutomaticallyEnabled == true
