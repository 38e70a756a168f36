/*
 * Sends the QPM1 bytes to the vehicle as a high-priority Message on the service's connection and
 * suspends until the send reports back. A null error counts as success and the function just
 * returns. Any other error is logged with the vehicleIdentifier and becomes a KeyExchangeFailed
 * result.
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

internal suspend fun KeyExchangeServiceApp.sendQPM1(
    scope: CoroutineScope,
    qpm1: ByteArray,
) {
    val message = Message(
        KeyExchangeServiceApp.OUTER_ANTENNA_KEY_EXCHANGE_QPM1,
        Priority.HIGH,
        true,
        qpm1
    )

    // Whatever the send callback passes to completion becomes the value of error.
    val error = awaitCallback { completion ->
        if (connection == null) return@awaitCallback

        connection?.send(message) { completion(it) }
    }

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

    // The failure is published through _result rather than thrown, so the caller returns normally.
    _result.value = KeyExchangeServiceApp.Result.KeyExchangeFailed(error)
}
