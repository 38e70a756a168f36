package tordelin.connection

import Yt.t_2
import car.connection.BaseCarConnection
import format.PayloadFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import car.params.ConnectionParams as ConnectionOwner
import link.ReceivedMessage
import app.p2c.StaticInfoMessage
import p2c.ConnectionStatus
import p2c.P2CCommunicating
import app.ui9.e7_2
import platform.DebugConfig
import platform.VehiclePlatform
import app.screens2.w_2
import status.ModuleStatus
import vehiclemodule.ModuleConfig
import vehiclemodule.ModuleLogger

/**
 * Link to the vehicle module. It stores each incoming C2P message in receivedMessages and reports
 * the platform when a static info response arrives.
 */
class VehicleLink(
    connectionOwner: ConnectionOwner,
    p2CCommunicating: P2CCommunicating,
    debugConfig: DebugConfig,
    moduleConfig: ModuleConfig,
    private val onPlatformDetected: (VehiclePlatform) -> Unit,
    onReconnect: () -> Unit
) : BaseCarConnection(connectionOwner, p2CCommunicating, debugConfig, moduleConfig, ModuleLogger, onReconnect) {

    private val logger = ModuleLogger

    init {
        if (debugConfig.heartbeatPeriod == null) {
            30.toDuration(DurationUnit.MILLISECONDS)
        }
    }

    override fun onC2PMessageReceived(payload: ByteArray, address: Long, priority: Byte) {
        val description = PayloadFormatter.format(payload)
        val hexAddress = address.toString(16)

        // The address is logged in hex with a 0x prefix, the way addresses are compared below.
        val logLine = "onC2PMessageReceived($description, address: ${"0x" + hexAddress}, priority: $priority)"
        e7_2.g(logger, logLine)

        // Static info responses are inserted at index 0, so they are read before anything received
        // earlier. All other messages are appended in arrival order.
        when (address) {
            // static info responses are parsed and put at the front of the received list
            5931312177519525888L, 5931311078007898112L -> {
                val msgA: StaticInfoMessage?
                if (payload.size < 4) {
                    msgA = null
                } else {
                    val bs = w_2.j(payload)
                    msgA = StaticInfoMessage(
                        w_2.d(bs, StaticInfoMessage.MAJOR_FIELD),
                        w_2.d(bs, StaticInfoMessage.MINOR_FIELD),
                        w_2.d(bs, StaticInfoMessage.TYPE_FIELD)
                    )
                }
                if (msgA == null) {
                    e7_2.c(logger, "Could not create C2PStaticInfoResponseMessageShort! Payload size(${payload.size} != expected size(4))")
                    return
                }
                // Masking with 0xff keeps major and minor in 0..255, so a byte of -1 becomes 255
                // instead of a negative value.
                val platform = resolvePlatform(msgA.major.toInt() and 0xff, msgA.minor.toInt() and 0xff)
                val eventDataA = t_2.w0(receivedMessages)
                eventDataA.add(0, ReceivedMessage(payload, address, priority))
                receivedMessages = eventDataA
                // The callback runs only after the response is stored, so it can already find it
                // at the head of receivedMessages.
                onPlatformDetected.invoke(platform)
            }
            else -> {
                val eventDataB = t_2.w0(receivedMessages)
                eventDataB.add(ReceivedMessage(payload, address, priority))
                receivedMessages = eventDataB
            }
        }
    }

    override fun onStatusChanged(status: ModuleStatus) {
    }

    override fun onConnectionStatusChanged(connectionStatus: ConnectionStatus) {
    }

    override fun sendWindowIsFull(connectionUp: Boolean) {
        val text = "sendWindowIsFull($connectionUp) but vehicle module platform is currently unknown!"
        e7_2.b(logger, text)
    }

    override fun reset() {}
}
