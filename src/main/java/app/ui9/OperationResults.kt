/*
 * Converts an operation request DTO from the backend into the app's OperationRequest. It
 * translates the status and operation strings into OperationStatus and AcAction values and passes
 * the trace, error and request ids through as read. The function is a pure mapping with no shared
 * state, so callers may use it from any thread and in any order.
 */
package app.ui9

import app.emitter.AcAction
import app.emitter.OperationRequest
import app.emitter.OperationStatus
import cz.beldavik.prinenix.library.operationrequest.data.OperationRequestDto

/**
 * Maps the backend operation DTO to the domain model, copying trace, error and request ids
 * unchanged.
 */
public fun OperationRequestDto.toOperationResult(): OperationRequest {
    // Inside this extension the right-hand traceId names the receiver's property, because a local
    // is not in scope within its own initializer; the same holds for the errorCode and requestId
    // locals below.
    val traceId = traceId
    // An unrecognised status throws IllegalArgumentException, while an unrecognised operation
    // below falls back to AcAction.Unknown, so only a bad status makes the whole conversion fail.
    val status = when (status) {
        "COMPLETED_SUCCESS" -> OperationStatus.CompletedSuccess
        "IN_PROGRESS" -> OperationStatus.InProgress
        "ERROR" -> OperationStatus.Error
        "COMPLETED_WARNING" -> OperationStatus.CompletedWarning
        else -> throw IllegalArgumentException("Value $status is not supported")
    }
    // These are read only after the status mapping has succeeded, so a rejected status leaves no
    // partial result behind.
    val errorCode = errorCode
    val requestId = requestId
    // Operation names match exactly and case-sensitively: "lock" gives AcAction.LockVehicle, but
    // "Lock" or "lock " gives AcAction.Unknown. Several strings map to members with different
    // names, such as "start-auxiliary-heating" to StartBelroZo and "update-charging-current" to
    // UpdateReducedCurrent. When adding a case, keep each string on a single branch, since a when
    // expression uses only the first branch that matches.
    return OperationRequest(
        traceId = traceId,
        status = status,
        errorCode = errorCode,
        requestId = requestId,
        operation = when (operation) {
            "start-window-heating" -> AcAction.StartWindowHeating
            "stop-window-heating" -> AcAction.StopWindowHeating
            "start-air-conditioning" -> AcAction.StartAirConditioning
            "stop-air-conditioning" -> AcAction.StopAirConditioning
            "wakeup" -> AcAction.WakeUp
            "start-auxiliary-heating" -> AcAction.StartBelroZo
            "stop-auxiliary-heating" -> AcAction.StopBelroZo
            "lock" -> AcAction.LockVehicle
            "unlock" -> AcAction.UnlockVehicle
            "start-charging" -> AcAction.StartCharging
            "stop-charging" -> AcAction.StopCharging
            "update-charge-limit" -> AcAction.UpdateChargeLimit
            "start-active-ventilation" -> AcAction.StartSolbeVo
            "stop-active-ventilation" -> AcAction.StopSolbeVo
            "set-air-conditioning-target-temperature" -> AcAction.SetTargetTemperature
            "set-climate-plans" -> AcAction.SetClimatePlans
            "update-departure-timers" -> AcAction.UpdateDepartureTimers
            "set-air-conditioning-seats-heating" -> AcAction.HeatSeats
            "set-air-conditioning-timers" -> AcAction.Timers
            "set-air-conditioning-without-external-power" -> AcAction.ExternalBatteryPower
            "set-air-conditioning-at-unlock" -> AcAction.StartAcImmediately
            "windows-heating" -> AcAction.StartWindowsHeatingAutomatically
            "start-flash" -> AcAction.StartFlash
            "start-honk" -> AcAction.StartHonk
            "update-care-mode" -> AcAction.UpdateCareMode
            "update-battery-support" -> AcAction.UpdateBatterySupport
            "update-minimal-soc" -> AcAction.UpdateMinSoc
            "update-auto-unlock-plug" -> AcAction.UpdateCableLock
            "update-charging-current" -> AcAction.UpdateReducedCurrent
            "update-target-temperature" -> AcAction.UpdateTargetTemperature
            "activate-deactivate-wakeup" -> AcAction.PredictiveWakeUp
            "apply-backup" -> AcAction.ApplyBackup
            "update-charging-profiles" -> AcAction.UpdateChargingProfiles
            "update-charge-mode" -> AcAction.UpdateChargeMode
            else -> AcAction.Unknown
        },
    )
}
