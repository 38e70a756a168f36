/*
 * Wraps one GenX Vehicle and exposes it through P2cCommunicating. When constructed, it subscribes
 * in the given scope to the vehicle's state, send-window, mode, error and incompatibility flows
 * and forwards them to the current listener. connect() opens a link on a fixed address set, using
 * ConnectionDelegate for incoming traffic. send() decodes a packed priority byte into a Message
 * and sends it over the current link. The link field mirrors itself into an app-wide holder.
 * disconnect() and close() tear the link down and report UNREACHABLE to the listener.
 */
package app.vehicle.events

import app.actions.BlockRunnerAction
import app.alerts.ConnectErrorStatus
import app.di.modules5.FlowTransform
import app.flows.MappedFlow
import app.lifecycle.CloseableCoroutineScope
import app.map7.ConstantsProvider
import app.ui2.MultiCaseLambda
import app.ui9.closeQuietly
import app.ui9.logDebug
import app.ui9.logError
import app.ui9.logInfo
import app.ui9.logVerbose
import connection2.CarStateListener
import app.c2p.ConnectionState2
import connection2.P2cCommunicating
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.AddressDirection
import technology.veltenor.cat.genx.protocol.GlobalServiceID
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.Priority
import java.io.Closeable

/**
 * ************************************************************************* VEHICLE CONNECTION
 * *************************************************************************
 *
 * Creates a [VehicleConnection].
 *
 * @param vehicle [Vehicle].
 * @param scope [CloseableCoroutineScope].
 */

class VehicleConnection(
    @JvmField
    val vehicle: Vehicle,
    val scope: CloseableCoroutineScope
) : P2cCommunicating,
    Closeable {

    /** Listener for vehicle connection state. */
    var listener: CarStateListener? = null

    /** GenX vehicle connection. */
    var connection: Vehicle.Connection? = null
        set(value) {
            // The app-wide holder follows this link: a closed link is cleared, a made one recorded.
            val previous = field
            // The field is assigned before the holder is updated, so code reached from the holder
            // already sees the new link.
            field = value
            // Identity check: setting the same instance again does not clear it from the holder.
            // Setting null clears the previous link without recording a new one.
            if (previous != null && previous !== value) app.ui5.SharedViewModel.clearActiveConnection(previous)
            if (value != null) app.ui5.SharedViewModel.setActiveConnection(value)
        }

    /** [ConnectionState]. */
    var state: ConnectionState? = null

    /** Whether the user has disconnected. */
    var userDisconnected = false

    /** [Timestamps]. */
    var timestamps = Timestamps(null)

    /** [Vehicle.Connection.Delegate]. */
    val delegate = ConnectionDelegate(this)

    /**
     * All of these collectors run in the given scope and stop only when that scope is cancelled.
     * Listener calls read whatever listener is set when each value arrives.
     */
    init {
        MappedFlow(vehicle.connectionState, 26)
            .onEach { connectionState ->
                onConnectionStateChanged(connectionState)
            }
            .launchIn(scope)
        // Records only the moment the window fills. The timestamp is reset when the connection
        // state becomes CONNECTED.
        MappedFlow(vehicle.sendWindowState, 27)
            .onEach { isFull ->
                if (isFull) {
                    // nanoTime is a monotonic clock, not wall time, so the value is only useful
                    // for measuring intervals.
                    timestamps = Timestamps(
                        sendWindowFullTimestamp = System.nanoTime()
                    )
                }
            }
            .launchIn(scope)
        // Null modes are skipped. Other modes are sent to the listener as their raw value.
        vehicle.car2PhoneMode
            .onEach { mode ->
                if (mode != null) listener?.onAdvertisementReceived(mode.rawValue)
            }
            .launchIn(scope)
        MappedFlow(vehicle.vehicleErrors, 28)
            .onEach { error ->
                listener?.onCarConnectionError(ConnectErrorStatus, error.toString())
            }
            .launchIn(scope)
        vehicle.softwareStackIncompatibility
            .onEach { incompatibility ->
                listener?.onCarConnectionError(
                    ConnectErrorStatus,
                    "Incompatible software stack version: $incompatibility"
                )
            }
            .launchIn(scope)
        // Collects link parameters without acting on them.
        vehicle.linkParameters
            .onEach {
            }
            .launchIn(scope)
    }

    /**
     * Sends a message to the vehicle.
     *
     * @param payload [ByteArray].
     * @param a2PAddr Raw address of the message.
     * @param p2a Priority from 0 to 7; odd values request queuing.
     */
    override fun send(
        payload: ByteArray,
        a2PAddr: Long,
        p2a: Byte
    ) {
        // Decodes the byte packed as level times 2 plus queuing. Example: 5 gives HIGH with
        // queuing. Any value outside 0..7 returns without sending or logging.
        val priority = when (p2a) {
            in 0..1 -> Priority.LOW
            in 2..3 -> Priority.MIDDLE
            in 4..5 -> Priority.HIGH
            in 6..7 -> Priority.HIGHEST
            else -> return
        }

        val address = Address(
            a2PAddr
        )

        // Reads the field into a local once, so the null check and the send use the same link even
        // if the field changes in between.
        val connection = connection
        if (connection == null) {
            // With no open link, the message is dropped and only logged at debug level.
            logDebug(BlockRunnerAction(payload, address, this, 12))
            return
        }

        // The completion handler gets this object, the payload and the address.
        connection.send(
            message = Message(
                address = address,
                priority = priority,
                requiresQueuing = p2a % 2 != 0,
                data = payload
            ),
            completion = MultiCaseLambda(this, payload, address, 9)
        )
    }

    /**
     * Updates the stored state and forwards it to the listener.
     */
    fun onConnectionStateChanged(connectionState: ConnectionState) {
        // A new CONNECTED state clears any earlier send-window-full timestamp.
        if (connectionState ==
            ConnectionState.CONNECTED
        ) {
            timestamps = Timestamps(null)
        }
        logVerbose {
            "onConnectionStateChanged(): state = ${connectionState
                .name}"
        }
        // The state is stored even when no listener is set.
        state = connectionState
        val l = listener
        if (l != null) {
            // Maps seven GenX states onto four. INVALIDATED, UNREACHABLE, AWAITING_PAIRING and
            // REACHABLE all become DISCONNECTED.
            val v = when (connectionState) {
                ConnectionState.CONNECTING -> ConnectionState2.CONNECTING
                ConnectionState.CONNECTED -> ConnectionState2
                    .CONNECTED

                ConnectionState.DISCONNECTING -> ConnectionState2.DISCONNECTING
                ConnectionState.INVALIDATED -> ConnectionState2.DISCONNECTED
                ConnectionState.UNREACHABLE -> ConnectionState2.DISCONNECTED
                ConnectionState.AWAITING_PAIRING -> ConnectionState2
                    .DISCONNECTED

                ConnectionState.REACHABLE -> ConnectionState2.DISCONNECTED
            }
            l.onCarConnectionStateChanged(v)
        }
    }

    /**
     * Disconnects from the car and clears the state and the listener.
     */
    override fun close() {
        // disconnect() runs before the listener is cleared, so the listener still gets the
        // UNREACHABLE update. userDisconnected ends as false, even though disconnect() sets it to
        // true.
        logInfo(ConstantsProvider(22))
        disconnect()
        state = null
        userDisconnected = false
        listener = null
    }

    /**
     * Establishes a connection to the car.
     */
    override fun connect() {
        logError(LogMessageProvider(this, 1) as () -> String)
        // Resets the flag before connecting, so a new attempt is not treated as one the user
        // disconnected.
        userDisconnected = false
        // Vehicle-to-phone addresses on both service IDs, plus three phone-to-vehicle addresses on
        // the primary one. Secondary-ID addresses go up to index 4 only.
        val addresses = setOf(
            Address.vehicleDataRequest,
            Address.vehicleDataResponse,
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 0u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getSecondaryServiceId(), 0u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 1u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getSecondaryServiceId(), 1u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 2u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getSecondaryServiceId(), 2u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 3u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getSecondaryServiceId(), 3u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 5u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 5u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 4u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getSecondaryServiceId(), 4u, AddressDirection.VehicleToPhone),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 0u, AddressDirection.PhoneToVehicle),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 1u, AddressDirection.PhoneToVehicle),
            Address(GlobalServiceID.Companion.getPrimaryServiceId(), 2u, AddressDirection.PhoneToVehicle)
        )

        // The result handler gets this object, so the link outcome is handled outside this class.
        vehicle.connect(
            connectionDelegate = delegate,
            addresses = addresses,
            resultHandler = FlowTransform(this, 5)
        )
    }

    /**
     * Disconnects from the car.
     */
    override fun disconnect() {
        // Closes and clears the link first. Clearing the field also removes the link from the
        // app-wide holder.
        logError(LogMessageProvider(this, 0) as () -> String)
        connection?.closeQuietly()
        connection = null
        // A REACHABLE state is kept as it is. Any other state is replaced by UNREACHABLE and
        // passed to the listener.
        if (state != ConnectionState.REACHABLE) {
            this.onConnectionStateChanged(
                connectionState = ConnectionState.UNREACHABLE
            )
        }
        // Set last, after the state update, so listeners running during that update still see the
        // previous value.
        userDisconnected = true
    }
}
