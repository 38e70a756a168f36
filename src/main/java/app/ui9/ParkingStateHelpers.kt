/*
 * Decides whether the parking-finished state has timed out, and refreshes the finished-state
 * values from an incoming data event. updateParkingValues rebuilds a UI state from the event's
 * record holders and the flags carried over from previousValues. It then compares the result with
 * what the ValuesProvider holds, writing and notifying the listener only on a difference.
 */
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
        // The logger is optional, so a timeout returns true whether or not it is logged.
        logger?.let { log ->
            debugLog(log, "Timeout occurred during MEBParkingFinishedState. Finish the RPA process and inform the user.")
        }
        true
    } else {
        false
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
    val updatedValues = createUiState(
        record = record,
        vehicleRecord = vehicleRecord,
        targetPositionReached = previousValues.isTargetPositionReached,
        maxDriveDistanceReached = previousValues.isMaxDriveDistanceReached,
        parkingManeuverStatus = previousValues.parkingManeuverActiveStatus,
    )
    // Checks against the provider's current values rather than previousValues, which fed the
    // rebuild; the error is only logged and never blocks the update.
    if (currentValues.values.parkingManeuverActiveStatus != updatedValues.parkingManeuverActiveStatus &&
        logger != null
    ) {
        errorLog(logger, "Received a new different active parking maneuver in ParkingFinished")
    }
    // Skipping equal values avoids redundant stores and listener callbacks when repeated events
    // carry identical data.
    if (currentValues.values != updatedValues) {
        currentValues.updateValues(updatedValues)
        // The listener runs after the store, so it observes the provider already holding
        // updatedValues.
        debugListener?.onStateChanged(updatedValues)
    }
}
