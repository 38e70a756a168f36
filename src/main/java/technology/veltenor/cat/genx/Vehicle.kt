package technology.veltenor.cat.genx

import app.scheduling.MainThreadScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.scheduling.HandlerDispatcher
import java.io.Closeable
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.GlobalServiceID
import technology.veltenor.cat.genx.protocol.Message
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import kotlin.time.Duration

/**
 * Vehicle representation
 *
 * Represents the overall link to the vehicle including all connections that are part of this
 * link.
 *
 * @suppress Many of the properties are not yet documented.
 */
interface Vehicle {

    // MARK: - CONNECTION

    interface Connection : Closeable {

        // MARK: - CONNECTION DELEGATE

        /**
         * Delegate callbacks that are called by the underlying connection implementation, handles events that
         * occur after a successful connect, e.g. disconnect and message events.
         */
        interface Delegate {

            /**
             * called by the underlying connection on dropped connections
             */
            fun onConnectionDropped(connection: Connection, error: GenXError)

            /**
             * called when a message gets received by the underlying connection
             */
            fun onConnectionReceived(connection: Connection, message: Message)

        }

        // MARK: - CONNECTION IDENTIFIER

        /**
         * Identifier, representing the vehicle connection.
         */
        val identifier: Identifier

        // MARK: - SENDING DATA

        /**
         * Sends given [Message] message via the specific connection to the vehicle.
         */
        fun send(
            message: Message,
            completionHandler: HandlerDispatcher = MainThreadScheduler,
            completion: (error: GenXError?) -> Unit,
        )

    }

    /**
     * A connection or vehicle is keyed by the VIN together with the antenna, so equal VINs on
     * different antennas are different identifiers.
     */
    data class Identifier(
        val vin: String,
        val antenna: Antenna,
    )

    /**
     * The extension properties antenna and vin read their values from this identifier.
     */
    val identifier: Identifier

    /**
     * Queries whether a particular address is registered in any of the existing/possible connections.
     *
     * @param address The address to be checked.
     *
     * @return true if the address is registered in any of the connections, false otherwise.
     */
    fun isAddressRegistered(
        address: Address,
    ): Boolean

    /**
     * Tries to establish all connections using the given [connectionDelegate] with specified addresses listed
     * in [addresses]. [resultHandler] informs about connection errors.
     */
    fun connect(
        connectionDelegate: Connection.Delegate,
        addresses: Set<Address> = setOf(),
        completionHandler: HandlerDispatcher = MainThreadScheduler,
        resultHandler: (Result<Connection, GenXError>) -> Unit,
    )

    /**
     * The current state of the link to the vehicle; isConnectAllowed reads it.
     */
    val connectionState: StateFlow<ConnectionState>

    /**
     * The latest bytes reserved from the vehicle.
     */
    val bytesReserved: StateFlow<ByteArray?>

    /**
     * The latest CAR2Phone mode from the vehicle.
     */
    val car2PhoneMode: StateFlow<Car2PhoneMode?>

    /**
     * The latest beacon proximity from the vehicle.
     */
    val beaconProximity: StateFlow<Proximity>

    /**
     * Returns a list of currently known addresses for the given [GlobalServiceID].
     */
    fun addresses(
        globalServiceId: GlobalServiceID,
    ): List<Address>?

    /**
     * Returns the version number of the LAM.
     */
    val lamVersion: Int

    /**
     * Untyped flow; collectors have to know the element type themselves.
     */
    val linkParameters: Flow<LinkParameters.ResponseValues?>

    /**
     * Read-only state of how much data may currently be sent to the vehicle.
     */
    val sendWindowState: Flow<SendWindowState>

    /**
     * Untyped flow, like the other Flow members here.
     */
    val sendDurations: Flow<Duration>

    /**
     * Returns a snapshot of the known function states for the given [GlobalServiceID].
     *
     * @param globalServiceId of the message ID which is relevant for the function state request
     *
     * @return the known function states
     */
    fun functionState(
        globalServiceId: GlobalServiceID,
    ): UByte?

    /**
     * Untyped flow; the element type is not fixed by this interface.
     */
    val softwareStackIncompatibility: Flow<SoftwareStackIncompatibility>

    /**
     * Untyped flow; the element type is not fixed by this interface.
     */
    val serviceDiscoveryChanged: Flow<Unit>

    /**
     * Untyped flow; the element type is not fixed by this interface.
     */
    val vehicleErrors: Flow<GenXError>

}

/**
 * Shorthand for identifier.antenna, so it always matches the identifier.
 */
val Vehicle.antenna: Antenna
    get() = identifier.antenna

/**
 * Shorthand for identifier.vin, so it always matches the identifier.
 */
val Vehicle.vin: String
    get() = identifier.vin

/**
 * Same shorthand as for the vehicle, read from the connection's own identifier.
 */
val Vehicle.Connection.antenna: Antenna
    get() = identifier.antenna

/**
 * Same shorthand as for the vehicle, read from the connection's own identifier.
 */
val Vehicle.Connection.vin: String
    get() = identifier.vin

/**
 * Whether the current connection state lets a connection be established.
 */
val Vehicle.isConnectAllowed: Boolean
    get() = connectionState.value.isConnectAllowed()

/**
 * Reads the byte as unsigned, so the result is in the range 0 to 255.
 */
fun Byte.toUnsignedInt(): Int =
    toInt().let { value ->
        when (value < 0) {
            // Negative values wrap upward, for example the byte -1 gives 256 + (-1) = 255 and -128
            // gives 128.
            true -> 256 + value
            else -> value
        }
    }
