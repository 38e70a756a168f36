package connection2

import app.alerts.EventSink
import app.alerts.WindowStatus
import app.c2p.ConnectionState2

/**
 * Receives what the car side of a connection reports: errors, connection state changes, messages
 * (payload with its raw address and priority byte), the window status and the car's advertised
 * phone mode.
 */
interface CarStateListener {
    fun onCarConnectionError(connectionErrorStatus: EventSink, connectionErrorDescription: String)

    fun onCarConnectionStateChanged(newConnectionState: ConnectionState2)

    fun onMessageReceived(payload: ByteArray, a2PAddr: Long, p2a: Byte)

    fun onWindowStatusChanged(newWindowStatus: WindowStatus)

    fun onAdvertisementReceived(car2PhoneMode: Int)
}
