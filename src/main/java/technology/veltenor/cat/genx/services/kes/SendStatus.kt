/*
 * Sends an OuterAntennaKeyExchangeStatus to the vehicle as a high-priority Message, using the
 * status's byteArray as the payload, and suspends in awaitCallback until the send result arrives.
 * A failed send is logged with both the status and the vehicleIdentifier, then reported by setting
 * _result to KeyExchangeFailed. A successful send leaves _result untouched.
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

internal suspend fun KeyExchangeServiceApp.sendStatus(
    scope: CoroutineScope,
    outerAntennaKeyExchangeStatus: OuterAntennaKeyExchangeStatus,
) {
    val message = Message(
        KeyExchangeServiceApp.OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND,
        Priority.HIGH,
        true,
        outerAntennaKeyExchangeStatus.byteArray
    )

    val error = awaitCallback { completion ->
        if (connection == null) return@awaitCallback

        connection?.send(message) { completion(it) }
    }

    if (error == null) return

    BeaconLogger.log(
        LogMessage(
            "GenX",
            LogLevels.ERROR,
            { "sendStatus(): Failed to send Status $outerAntennaKeyExchangeStatus - $vehicleIdentifier" },
            error,
            correctedClassFromThisDoNotUse(scope),
            Thread.currentThread().name
        )
    )

    _result.value = KeyExchangeServiceApp.Result.KeyExchangeFailed(error)
}
