package app.emitter

/**
 * The remote operation that an OperationRequest reports on; the backend names each one (for
 * example "start-air-conditioning"), and a name the app does not know becomes [Unknown].
 */
enum class AcAction {
    StartWindowHeating,
    StopWindowHeating,
    StartAirConditioning,
    StopAirConditioning,
    WakeUp,
    StartBelroZo,
    StopBelroZo,
    LockVehicle,
    UnlockVehicle,
    StartCharging,
    StopCharging,
    UpdateChargeLimit,
    StartSolbeVo,
    StopSolbeVo,
    SetTargetTemperature,
    SetClimatePlans,
    UpdateDepartureTimers,
    HeatSeats,
    Timers,
    ExternalBatteryPower,
    StartAcImmediately,
    StartWindowsHeatingAutomatically,
    StartFlash,
    StartHonk,
    UpdateCareMode,
    UpdateBatterySupport,
    UpdateMinSoc,
    UpdateCableLock,
    UpdateReducedCurrent,
    UpdateTargetTemperature,
    PredictiveWakeUp,
    ApplyBackup,
    UpdateChargingProfiles,
    UpdateChargeMode,
    Unknown
}
