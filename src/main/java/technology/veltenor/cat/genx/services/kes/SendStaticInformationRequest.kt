/*
 * Sends a STATIC_INFO_REQUEST whose payload is the single hasOuterVehicleKeys byte, then suspends
 * until the connection's send callback reports a result. On success nothing else happens. On error
 * the failure is logged at ERROR level with the vehicleIdentifier, and _result is set to
 * KeyExchangeFailed carrying that error.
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

internal suspend fun KeyExchangeServiceApp.sendStaticInformationRequest(
    scope: CoroutineScope,
    hasOuterVehicleKeys: Byte
) {
    val message = Message(
        KeyExchangeServiceApp.STATIC_INFO_REQUEST,
        Priority.HIGH,
        true,
        byteArrayOf(hasOuterVehicleKeys)
    )

    val error = awaitCallback { completion ->
        if (connection == null) return@awaitCallback

        connection?.send(message) { completion(it) }
    }

    // A null error from the callback is treated as a successful send.
    if (error == null) return

    BeaconLogger.log(
        LogMessage(
            "GenX",
            LogLevels.ERROR,
            { "sendStaticInformationRequest(): Failed to send message - $vehicleIdentifier" },
            error,
            correctedClassFromThisDoNotUse(scope),
            Thread.currentThread().name
        )
    )

    // Observers of _result see the failure; the error is not rethrown.
    _result.value = KeyExchangeServiceApp.Result.KeyExchangeFailed(error)
}
