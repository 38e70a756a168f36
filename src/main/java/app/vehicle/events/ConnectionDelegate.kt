/*
 * Adapts the GenX connection callbacks to the listener of the owning VehicleConnection. Dropped
 * links are reported as connection errors carrying the error text. Each received message is
 * forwarded with its priority and queuing flag packed into one byte, the reverse of the decoding
 * done in VehicleConnection.send. When no listener is set, both callbacks only log.
 */
package app.vehicle.events

import app.alerts.ConnectErrorStatus
import app.ui9.logVerbose
import app.ui9.logWarning
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.Priority

/**
 * ************************************************************************* CONNECTION DELEGATE
 * *************************************************************************
 *
 * @param connection [VehicleConnection].
 */
class ConnectionDelegate(
    val connection: VehicleConnection
) : Vehicle.Connection.Delegate {

    override fun onConnectionDropped(
        connection: Vehicle.Connection,
        error: GenXError
    ) {
        logWarning {
            "onConnectionDropped(): connection = $connection, error = $error"
        }

        // The connection parameter and this.connection are different objects. The listener belongs
        // to the owning VehicleConnection.
        this.connection.listener?.onCarConnectionError(
            connectionErrorStatus = ConnectErrorStatus,
            connectionErrorDescription = error.toString()
        )
    }

    override fun onConnectionReceived(
        connection: Vehicle.Connection,
        message: Message
    ) {
        // The log text is built by ClickAction kind 0, inside the lambda passed to logVerbose.
        logVerbose { ClickAction(0, connection, message)().toString() }

        this.connection.listener?.onMessageReceived(
            payload = message.data,
            a2PAddr = message.address.rawValue,
            p2a = run {
                // Packs the priority level and the queuing bit as level times 2 plus 1 if queued.
                // Example: HIGH with queuing gives 5.
                when (message.priority) {
                    Priority.LOW -> if (message.requiresQueuing) 1 else 0
                    Priority.MIDDLE -> if (message.requiresQueuing) 3 else 2
                    Priority.HIGH -> if (message.requiresQueuing) 5 else 4
                    Priority.HIGHEST -> if (message.requiresQueuing) 7 else 6
                }.toByte()
            }
        )
    }
}
