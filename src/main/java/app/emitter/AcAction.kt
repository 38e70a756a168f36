package app.emitter

/**
 * The remote operation that an OperationRequest reports on; the backend names each one (for
 * example "start-air-conditioning"), and a name the app does not know becomes [Unknown].
 *
 * The code reads some of them by position, which fixes their order: 0-4 the climate
 * screen's operations (ModelUtils.withOperation, the climate4 switch maps), 5-8 the climate
 * settings' (ClimateViewModel.stateForAction), 14 and 15 the auxiliary heater's start and stop
 * (climate2.ModeSwitchMap), 29 and 30 lock and unlock (lock.AccessResultEffect, ActionTask); the
 * others keep the backend's order around them.
 */
enum class AcAction {
    StartAirConditioning,
    StopAirConditioning,
    StartWindowHeating,
    StopWindowHeating,
    SetTargetTemperature,
    StartAcImmediately,
    StartWindowsHeatingAutomatically,
    ExternalBatteryPower,
    HeatSeats,
    WakeUp,
    StartCharging,
    StopCharging,
    UpdateChargeLimit,
    StartSolbeVo,
    StartBelroZo,
    StopBelroZo,
    StopSolbeVo,
    SetClimatePlans,
    UpdateDepartureTimers,
    Timers,
    StartFlash,
    StartHonk,
    UpdateCareMode,
    UpdateBatterySupport,
    UpdateMinSoc,
    UpdateCableLock,
    UpdateReducedCurrent,
    UpdateTargetTemperature,
    PredictiveWakeUp,
    LockVehicle,
    UnlockVehicle,
    ApplyBackup,
    UpdateChargingProfiles,
    UpdateChargeMode,
    Unknown
}
