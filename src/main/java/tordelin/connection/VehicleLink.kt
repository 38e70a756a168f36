/*
 * Car connection that logs each incoming payload and records it in the connection's features list.
 * A static-info response from either of two addresses is parsed for its major and minor version.
 * The platform derived from that version is then reported through onPlatformDetected. Static-info
 * messages go to the front of the list and all others go to the end. The status and
 * connection-state callbacks do nothing, and a full-window callback only logs a warning.
 */
package tordelin.connection

import app.logging.verboseLog
import app.logging.warningLog
import app.screens2.readInt
import car.connection.BaseCarConnection
import format.PayloadFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import car.params.ConnectionParams as ConnectionOwner
import link.ReceivedMessage
import app.p2c.StaticInfoMessage
import p2c.ConnectionStatus
import p2c.P2CCommunicating
import app.logging.errorLog
import platform.DebugConfig
import platform.VehiclePlatform
import app.screens2.cloneByteArray
import status.ModuleStatus
import vehiclemodule.ModuleConfig
import vehiclemodule.ModuleLogger

class VehicleLink(
    connectionOwner: ConnectionOwner,
    p2CCommunicating: P2CCommunicating,
    debugConfig: DebugConfig,
    moduleConfig: ModuleConfig,
    private val onPlatformDetected: (VehiclePlatform) -> Unit,
    onReconnect: () -> Unit
) : BaseCarConnection(connectionOwner, p2CCommunicating, debugConfig, moduleConfig, ModuleLogger, onReconnect) {

    private val logger = ModuleLogger

    /** The car's messages held until its platform is known: the messages this connection hands on (its features). */
    private var receivedMessages: List<ReceivedMessage>
        get() = features
        set(value) { features = value }

    /** The car's platform from its static info version (major.minor), as the connection reads every car's version. */
    private fun resolvePlatform(major: Int, minor: Int): VehiclePlatform = createPiloPaVersion(major, minor)

    init {
        if (debugConfig.heartbeatPeriod == null) {
            30.toDuration(DurationUnit.MILLISECONDS)
        }
    }

    /**
     * Every payload is logged first, with the address in hex, so an address of 255 appears as
     * 0xff.
     */
    override fun processPayload(payload: ByteArray, address: Long, priority: Byte) {
        val description = PayloadFormatter.format(payload)
        val hexAddress = address.toString(16)

        val logLine = "onC2PMessageReceived($description, address: ${"0x" + hexAddress}, priority: $priority)"
        logger.verboseLog(logLine)

        when (address) {
            // static info responses are parsed and put at the front of the received list
            5931312177519525888L, 5931311078007898112L -> {
                val msgA: StaticInfoMessage?
                if (payload.size < 4) {
                    msgA = null
                } else {
                    val bs = payload.cloneByteArray()
                    msgA = StaticInfoMessage(
                        bs.readInt(StaticInfoMessage.majorField).toByte(),
                        bs.readInt(StaticInfoMessage.minorField).toByte(),
                        bs.readInt(StaticInfoMessage.patchField).toByte()
                    )
                }
                if (msgA == null) {
                    logger.errorLog("Could not create C2PStaticInfoResponseMessageShort! Payload size(${payload.size} != expected size(4))")
                    return
                }
                // Masking with 0xff reads the version bytes as unsigned, so a stored byte of -1
                // becomes 255 instead of -1.
                val platform = resolvePlatform(msgA.major.toInt() and 0xff, msgA.minor.toInt() and 0xff)
                // The list is copied, changed and assigned back rather than changed in place, so
                // each received message replaces the whole list with one that is one entry longer.
                val eventDataA = receivedMessages.toMutableList()
                eventDataA.add(0, ReceivedMessage(payload, address, priority))
                receivedMessages = eventDataA
                // The platform callback runs only after the static-info message has been stored at
                // index 0.
                onPlatformDetected.invoke(platform)
            }
            else -> {
                val eventDataB = receivedMessages.toMutableList()
                eventDataB.add(ReceivedMessage(payload, address, priority))
                receivedMessages = eventDataB
            }
        }
    }

    fun onStatusChanged(status: ModuleStatus) {
    }

    override fun onConnectionStateUpdated(connectionStatus: ConnectionStatus) {
    }

    /**
     * The warning always reports the platform as unknown, whatever value connectionUp has.
     */
    override fun onWindowFullChanged(connectionUp: Boolean) {
        val text = "sendWindowIsFull($connectionUp) but vehicle module platform is currently unknown!"
        logger.warningLog(text)
    }

    override fun onConnecting() {}
}
