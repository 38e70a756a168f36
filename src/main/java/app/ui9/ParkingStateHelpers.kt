package app.ui9

import app.ui9.TordeLinSupport.debugLog
import app.ui9.TordeLinSupport.errorLog
import app.di.modules5.ParkingFinishedStateValues
import app.di.modules5.ValuesProvider
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.emitter.OperationStatus
import app.ui3.FileResponseConverter
import logging2.Logger2
import cz.beldavik.prinenix.library.operationrequest.data.OperationRequestDto
import meb.data.ParkingTimeouts
import statemachine2.DataEventTwo
import statemachine2.ParkingContext

// True once the elapsed time has reached the finished-state timeout.
public fun ParkingContext.isParkingFinishedTimedOut(logger: Logger2?): Boolean =
    if (elapsed.compareTo(ParkingTimeouts.finishedTimeout) >= 0) {
        // Logging is optional. A null logger still yields true, so the timeout decision never
        // depends on logging.
        logger?.let { log ->
            debugLog(log, "Timeout occurred during MEBParkingFinishedState. Finish the RPA process and inform the user.")
        }
        true
    } else {
        false
    }

/**
 * Maps the backend operation DTO to the domain model, copying trace, error and request ids
 * unchanged.
 */
public fun OperationRequestDto.toOperationResult(): OperationRequest {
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
    val errorCode = errorCode
    val requestId = requestId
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

// Rebuilds the finished-state values from the new input and stores them only when they changed.
internal fun updateParkingValues(
    currentValues: ValuesProvider,
    input: DataEventTwo,
    previousValues: ParkingFinishedStateValues,
    logger: Logger2?,
    debugListener: FileResponseConverter?,
) {
    val record = input.primaryRecordHolder
    val vehicleRecord = input.tertiaryRecordHolder
    // Target-position, max-distance and maneuver-status flags are copied from previousValues
    // rather than read from the new input, so this update never changes them.
    val updatedValues = createUiState(
        record = record,
        vehicleRecord = vehicleRecord,
        targetPositionReached = previousValues.isTargetPositionReached,
        maxDriveDistanceReached = previousValues.isMaxDriveDistanceReached,
        parkingManeuverStatus = previousValues.parkingManeuverActiveStatus,
    )
    // Compares against the currently stored values, not previousValues, so a maneuver status
    // change made since previousValues was taken is still reported. The error is only logged and
    // never stops the update below.
    if (currentValues.values.parkingManeuverActiveStatus != updatedValues.parkingManeuverActiveStatus &&
        logger != null
    ) {
        errorLog(logger, "Received a new different active parking maneuver in ParkingFinished")
    }
    // Skipping equal values means neither the store nor the debug listener sees a redundant
    // update. The listener is notified only after the new values are stored.
    if (currentValues.values != updatedValues) {
        currentValues.updateValues(updatedValues)
        debugListener?.onStateChanged(updatedValues)
    }
}
