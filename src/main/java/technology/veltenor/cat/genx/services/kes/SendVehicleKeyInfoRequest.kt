/*
 * Sends a high-priority Message carrying VehicleKeyInfoRequest.byteArray and suspends until the
 * connection's send callback fires. A null error returns quietly. Otherwise the error is logged
 * with the vehicleIdentifier and stored in _result as KeyExchangeFailed.
 */
package technology.veltenor.cat.genx.services.kes

import callbacks.awaitCallback
import kotlinx.coroutines.CoroutineScope
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.Priority
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import logging.LogLevels

/**
 * Unlike the other senders here, this one takes no payload argument.
 */
internal suspend fun KeyExchangeServiceApp.sendVehicleKeyInfoRequest(
    scope: CoroutineScope
) {
    val message = Message(
        KeyExchangeServiceApp.OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST,
        Priority.HIGH,
        true,
        VehicleKeyInfoRequest.byteArray
    )

    val error = awaitCallback { completion ->
        if (connection == null) return@awaitCallback

        connection?.send(message) { completion(it) }
    }

    // Only a non-null error leads to logging and a failed result.
    if (error == null) return

    BeaconLogger.log(
        LogMessage(
            "GenX",
            LogLevels.ERROR,
            { "sendVehicleKeyInfoRequest(): Failed to send message - $vehicleIdentifier" },
            error,
            correctedClassFromThisDoNotUse(scope),
            Thread.currentThread().name
        )
    )

    _result.value = KeyExchangeServiceApp.Result.KeyExchangeFailed(error)
}
