package car.params

import app.alerts.WindowStatus
import car.version.PiloPaVersionMessage
import connection2.ConnectionData

/**
 * What a car connection starts with: its connection state, the protocol version known so far,
 * the car's send-window status and the car messages held until it is connected.
 */
data class ConnectionParams(
    val connectionData: ConnectionData,
    val piloPaVersionInfo: PiloPaVersionMessage,
    val windowStatus: WindowStatus,
    val features: List<PendingMessage>,
)
