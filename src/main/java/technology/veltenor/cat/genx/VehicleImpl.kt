package technology.veltenor.cat.genx

import app.beacon.Beacon
import app.scheduling.HandlerDispatcher
import hex.toHexString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import technology.cariad.cat.utility.result.Result
import scope.GenXScope
import technology.veltenor.cat.genx.crypto.RemoteCredentials
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.GlobalServiceID
import technology.veltenor.cat.genx.protocol.InternalC2PMessageHandler
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.data.BeaconInformation
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import technology.veltenor.cat.genx.protocol.data.toSmartphoneInformationResponse
import technology.veltenor.cat.genx.protocol.data.toBeaconInformation
import technology.veltenor.cat.genx.protocol.toAddress
import technology.veltenor.cat.genx.protocol.toHexString
import technology.veltenor.cat.genx.protocol.toPriority
import technology.veltenor.cat.genx.services.bl3.BL3MessageHandler
import technology.veltenor.cat.genx.services.ble.BLEMessageHandler
import technology.veltenor.cat.genx.services.kes.KeyExchangeServiceApp
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Implementation of the [Vehicle]. Prepared for passing it from Kotlin to C++ side and vice versa.
 */
internal data class VehicleImpl(
    override val identifier: Vehicle.Identifier,
    private var _reference: Long,
    private var _beacon: Beacon,
    private var internalRemoteCredentials: RemoteCredentials,
    private val deviceInformation: DeviceInformation,
    private val linkParametersRequestValues: LinkParameters.RequestValues,
    private val dispatcher: Dispatcher,
    private val delegateCompletionHandler: HandlerDispatcher,
    private val vehicleInformationChangedListener: (vehicleCredentialsInfo: VehicleCredentialsInfo) -> Unit,
    private val scanningManager: WeakReference<ScanningManager>,
) : Vehicle, Referencing {

    /**
     * Wrapper class for [Vehicle.identifier], [Vehicle.beacon] and [Vehicle.remoteCredentials].
     */
    data class VehicleCredentialsInfo(
        val identifier: Vehicle.Identifier,
        val remoteCredentials: RemoteCredentials?,
        val beacon: Beacon,
    )

    companion object {

        /** The log line of onConnectionChanged for a native connection state it does not know. */
        @JvmStatic fun unknownConnectionStateMessage(nativeConnectionState: Int, vehicle: VehicleImpl): String =
            "onConnectionChanged(): Received unknown CGXConnectionState = $nativeConnectionState - ${vehicle.identifier}"

        /**
         * Creates the [VehicleImpl] and registers its callbacks on the native side.
         *
         * @param reference Pointer to the native vehicle.
         * @param identifier VehicleIdentifier.
         * @param beacon Beacon of the vehicle.
         * @param remoteCredentials [RemoteCredentials].
         * @param deviceInformation Own [DeviceInformation].
         * @param linkParametersRequestValues [LinkParameters.RequestValues].
         * @param dispatcher Own [Dispatcher].
         * @param delegateCompletionHandler [HandlerDispatcher] used for callbacks.
         * @param vehicleInformationChangedListener Callback for changed vehicle credentials.
         * @return Created [Vehicle] or the error of the native callback registration.
         */
        internal fun createVehicle(
            reference: Long,
            identifier: Vehicle.Identifier,
            beacon: Beacon,
            remoteCredentials: RemoteCredentials,
            deviceInformation: DeviceInformation,
            linkParametersRequestValues: LinkParameters.RequestValues,
            dispatcher: Dispatcher,
            delegateCompletionHandler: HandlerDispatcher,
            vehicleInformationChangedListener: (vehicleCredentialsInfo: VehicleCredentialsInfo) -> Unit,
            scanningManager: WeakReference<ScanningManager>,
        ): Result<VehicleImpl, GenXError> {

            val vehicle = VehicleImpl(
                identifier,
                reference,
                beacon,
                remoteCredentials,
                deviceInformation,
                linkParametersRequestValues,
                dispatcher,
                delegateCompletionHandler,
                vehicleInformationChangedListener,
                scanningManager
            )

            // Callbacks are registered only after the object exists because the native side calls
            // back into this instance; on failure the created VehicleImpl is returned to nobody
            // and its native reference is not destroyed here.
            val error = checkStatus { vehicle.nativeSetCallbacks() }
            if (error != null) {
                return Result.Failure(error)
            }

            return Result.Success(vehicle)
        }
    }

    //region Fields

    private val _connectionState =
        MutableStateFlow(ConnectionState.UNREACHABLE)
    override val connectionState: StateFlow<ConnectionState> =
        _connectionState.asStateFlow()

    private val _car2PhoneMode = MutableStateFlow<Car2PhoneMode?>(null)
    override val car2PhoneMode: StateFlow<Car2PhoneMode?> = _car2PhoneMode.asStateFlow()

    private val _isBeaconProximity = MutableStateFlow<Proximity>(Proximity.UNKNOWN)
    override val beaconProximity: StateFlow<Proximity> = _isBeaconProximity.asStateFlow()

    private val _bytesReserved = MutableStateFlow<ByteArray?>(null)
    override val bytesReserved: StateFlow<ByteArray?> = _bytesReserved.asStateFlow()

    /**
     * Event flows keep no replay, so collectors subscribing later miss earlier events; only
     * linkParameters and softwareStackIncompatibility replay their latest value.
     */
    private val _sendDurations =
        MutableSharedFlow<Duration>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val sendDurations: Flow<Duration> = _sendDurations.asSharedFlow()

    private val _sendWindowState =
        MutableSharedFlow<SendWindowState>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val sendWindowState: Flow<SendWindowState> = _sendWindowState.asSharedFlow()

    private val _linkParameters =
        MutableSharedFlow<LinkParameters.ResponseValues?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val linkParameters: Flow<LinkParameters.ResponseValues?> = _linkParameters.asSharedFlow()

    private val _softwareStackIncompatibility =
        MutableSharedFlow<SoftwareStackIncompatibility>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val softwareStackIncompatibility: Flow<SoftwareStackIncompatibility> = _softwareStackIncompatibility.asSharedFlow()

    private val _vehicleErrors =
        MutableSharedFlow<GenXError>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val vehicleErrors: Flow<GenXError> = _vehicleErrors.asSharedFlow()

    private val _serviceDiscoveryChanged =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val serviceDiscoveryChanged: Flow<Unit> = _serviceDiscoveryChanged.asSharedFlow()

    /**
     * Fair locks hand access to waiting threads in order, so a steady stream of readers cannot
     * starve a writer of beacon or credentials.
     */
    private var internalRemoteCredentialsLock = ReentrantLock(true)
    private var beaconLock = ReentrantLock(true)

    /**
     * Copy-on-write lets onDataReceived iterate while connect or disconnect modify the list from
     * other threads.
     */
    private val connections = CopyOnWriteArrayList<ConnectionImpl>()

    private val connectCompletionsLock = ReentrantLock(true)
    private var connectCompletions = mutableListOf<(error: GenXError?) -> Unit>()

    override val reference: Long
        get() = _reference

    override val lamVersion: Int
        get() = nativeGetLamVersion()

    /**
     * Contains the [Vehicle.beacon] as synchronized but **INTERNAL** setter function to pass the [Lock] to the setter.
     */
    internal var beacon: Beacon
        get() = beaconLock.withLock {
            _beacon
        }
        set(value) {
            beaconLock.withLock {
                _beacon = value
            }
        }

    /**
     * Contains the [Vehicle.remoteCredentials] as synchronized but **INTERNAL** setter function to pass the [Lock] to the setter.
     */
    internal var remoteCredentials: RemoteCredentials
        get() = internalRemoteCredentialsLock.withLock {
            internalRemoteCredentials
        }
        set(value) {
            internalRemoteCredentialsLock.withLock {
                internalRemoteCredentials = value
            }
        }

    private val bl3MessageHandler = BL3MessageHandler(
        {
            deviceInformation.toSmartphoneInformationResponse()
        }, identifier,

        ::sendDispatched,

        {
            linkParametersRequestValues
        },

        { linkParametersResponseValues ->

            _linkParameters.tryEmit(linkParametersResponseValues)
        },

        ::verifyBeaconMajorMinor,

        { version ->

            logWarn("GenX", null) { "onInvalidProtocolVersionDetected(): Invalid BL3 Service Version detected = ${version}, expected = ${BL3MessageHandler.version}" }
        }
    )

    private val bleMessageHandler = BLEMessageHandler(
        {
            deviceInformation.toSmartphoneInformationResponse()
        },
        identifier,

        ::sendDispatched,

        { linkParametersResponseValues ->
            _linkParameters.tryEmit(linkParametersResponseValues)
        }
    )

    private val messageHandlers: List<InternalC2PMessageHandler> =
        listOf(bleMessageHandler, bl3MessageHandler)

    //endregion

    /**
     * (Native C++ side) Closes the vehicle and frees all resources.
     */
    private external fun destroy()

    /**
     * (Native C++ side) Establishes a connection to the vehicle.
     */
    private external fun nativeConnect(): Int

    /**
     * (Native C++ side) Disconnects current active connection.
     */
    private external fun nativeDisconnect(): Int

    /**
     * (Native C++ side) Returns all registered addresses of a specific [GlobalServiceID].
     *
     * @param globalServiceId Service ID for registered addresses.
     * @return Raw addresses of that service or null.
     */
    private external fun nativeGetAddressesFor(globalServiceId: Long): LongArray?

    /**
     * (Native C++ side) Provides the function state of a specific [GlobalServiceID].
     *
     * @param globalServiceId Service ID for reading the functionState.
     * @return The function state or null.
     */
    private external fun nativeGetFunctionState(globalServiceId: Long): Byte?

    /**
     * (Native C++ side) Provides the lam native implementation version.
     */
    private external fun nativeGetLamVersion(): Int

    /**
     * (Native C++ side) Checks whether an [Address] is registered.
     *
     * @param globalServiceID The service to which the address belongs.
     * @param address The address to check.
     * @return The status code.
     */
    private external fun nativeIsAddressRegistered(
        globalServiceID: Long,
        address: Long,
    ): Int

    /**
     * (Native C++ side) Sends [Message.data] to a vehicle.
     *
     * @param address Destination [Address] as raw value.
     * @param requiresQueuing Whether the [Message.data] requires queuing or not.
     * @param priority Vehicle message priority.
     * @param data Payload to send within a [Message.data] object.
     * @return The status code.
     */
    private external fun nativeSend(
        address: Long,
        requiresQueuing: Boolean,
        priority: Byte,
        data: ByteArray,
    ): Int

    /**
     * (Native C++ side) Provide all callbacks.
     */
    private external fun nativeSetCallbacks(): Int

    /**
     * (Native C++ side) Updates the [RemoteCredentials] for the [Vehicle].
     *
     * @param remoteCredentials [RemoteCredentials] to update the [Vehicle] with.
     * @return Error code.
     */
    private external fun nativeUpdateRemoteCredentials(remoteCredentials: RemoteCredentials): Int

    //region Vehicle

    override fun addresses(globalServiceId: GlobalServiceID): List<Address>? =
        nativeGetAddressesFor(globalServiceId.asUInt().toLong())?.map { it.toAddress() }

    override fun functionState(globalServiceId: GlobalServiceID): UByte? =
        nativeGetFunctionState(globalServiceId.asUInt().toLong())?.toUByte()

    override fun isAddressRegistered(address: Address): Boolean =
        nativeIsAddressRegistered(
            address.globalServiceID.asUInt().toLong(),
            address.rawValue
        ) == CoreGenXStatus.success.rawValue

    override fun connect(
        connectionDelegate: Vehicle.Connection.Delegate,
        addresses: Set<Address>,
        completionHandler: HandlerDispatcher,
        resultHandler: (Result<Vehicle.Connection, GenXError>) -> Unit,
    ) {

        dispatcher.dispatch {

            logInfo("GenX", null) { "connect(): addresses.size = ${addresses.size} - $identifier" }

            if (!isConnectAllowed) {
                completionHandler.postFailure(resultHandler, GenXError.ConnectNotAllowed(connectionState.value))
                return@dispatch
            }

            val error = checkStatus { nativeConnect() }
            if (error != null) {
                completionHandler.postFailure(resultHandler, error)
                return@dispatch
            }

            // nativeConnect may complete synchronously; if the state is already CONNECTED the
            // connection is created at once, otherwise the request waits in connectCompletions
            // until onConnectionChanged, onErrorEncountered or close resolves it.
            if (connectionState.value == ConnectionState.CONNECTED) {

                val connection = ConnectionImpl(
                    this,
                    dispatcher,
                    connectionDelegate,
                    delegateCompletionHandler,
                    addresses,
                    scanningManager
                )
                connections.add(connection)
                completionHandler.postSuccess(resultHandler, connection)
            } else {

                // Completed once the connection state changes
                connectCompletionsLock.withLock {

                    // Each pending completion runs exactly once: notifyConnectCompletions invokes
                    // it and then clears the list under the same lock.
                    connectCompletions.add { connectError ->

                        if (connectError == null) {
                            val connection = ConnectionImpl(
                                this,
                                dispatcher,
                                connectionDelegate,
                                delegateCompletionHandler,
                                addresses,
                                scanningManager
                            )
                            connections.add(connection)
                            completionHandler.postSuccess(resultHandler, connection)
                        } else {
                            completionHandler.postFailure(resultHandler, connectError)
                        }
                    }
                }
            }
        }
    }

    override fun close() {

        logVerbose("GenX", null) { "close() - $identifier" }

        // Pending connect calls are failed first so that no caller waits forever once the native
        // object is gone.
        notifyConnectCompletions(GenXError.VehicleAlreadyClosed)
        connections.clear()
        scanningManager.clear()

        // A zero reference marks the native vehicle as destroyed; resetting it makes close
        // idempotent and lets disconnect detect a closed vehicle.
        if (_reference != 0L) {
            destroy()
            _reference = 0L
        }

        // INVALIDATED is set last, after the native object is freed, so observers never see it
        // while native resources still exist.
        _connectionState.value = ConnectionState.INVALIDATED
    }

    //endregion

    //region Internal Functions

    /**
     * Notify connections completion for pending [GenXClient.connect] calls.
     *
     * @param error Optional indicating failure, null on success.
     */
    private fun notifyConnectCompletions(error: GenXError?) {

        // The lock is reentrant, so a completion that itself calls connect on this thread can add
        // to the list without deadlocking, but that new entry is then cleared together with the
        // others.
        connectCompletionsLock.withLock {

            connectCompletions.forEach {

                it(error)
            }

            connectCompletions.clear()
        }
    }

    /**
     * Removes the [connection] and forwards the disconnect to the native side.
     *
     * @param connection The closed connection.
     */
    internal fun disconnect(connection: ConnectionImpl) {

        logVerbose("GenX", null) { "disconnect()" }

        // The connection is removed before the reference check so that it stops receiving data
        // even on a closed vehicle.
        connections.remove(connection)

        // After close the native side is gone, so only the Kotlin list is updated and
        // nativeDisconnect is skipped.
        if (_reference == 0L) {
            logWarn("GenX", null) { "disconnect(): Vehicle has been disconnected or closed already" }
            return
        }

        dispatcher.dispatch {

            val error = checkStatus { nativeDisconnect() }
            if (error != null) {
                logError("GenX", error) { "disconnect(): Failed to forward disconnect for $vin to 'CGXVehicleDisconnect' - $identifier" }
            }
        }
    }

    /**
     * Changes the vehicle's beacon within the vehicle object.
     *
     * @param beacon New [Beacon] that should be used for the [Vehicle].
     */
    internal fun updateBeacon(beacon: Beacon) {
        this.beacon = beacon
    }

    /**
     * Updates the [Vehicle] object with new credentials and beacon values.
     *
     * @param vehicleCredentialsInfo The Vehicle identifier together with the new beacon as well as
     * the new remote credentials.
     * @return The status of the operation.
     */
    internal fun updateBeaconAndRemoteCredentials(
        vehicleCredentialsInfo: VehicleCredentialsInfo
    ): GenXError? {

        logVerbose("GenX", null) { "updateBeaconAndRemoteCredentials(): Update $this with $vehicleCredentialsInfo" }

        // A null credential aborts the whole update, so the beacon is also left unchanged and null
        // is returned as if it succeeded.
        if (vehicleCredentialsInfo.remoteCredentials == null) {

            // Without remote credentials neither the beacon nor the credentials are updated.
            return null
        }

        // Update the beacon
        updateBeacon(vehicleCredentialsInfo.beacon)

        // Update the remote credentials
        val result = updateRemoteCredentials(vehicleCredentialsInfo.remoteCredentials)

        if (result == null) {
            logVerbose("GenX", null) { "updateBeaconAndRemoteCredentials(): Successfully updated vehicle with identifier = ${vehicleCredentialsInfo.identifier}" }
        } else {
            logWarn("GenX", null) { "updateBeaconAndRemoteCredentials(): Failed to update vehicle with identifier = ${vehicleCredentialsInfo.identifier}" }
        }

        return result
    }

    /**
     * Inform the [Vehicle] about other [Proximity].
     *
     * @param proximity [Proximity] of the [Vehicle].
     */
    internal fun updateBeaconProximity(proximity: Proximity) {

        logVerbose("GenX", null) { "onBeaconProximity()" }

        _isBeaconProximity.value = proximity
    }

    /**
     * Updates the [Vehicle]'s remote credentials (certificates and private key).
     *
     * @param remoteCredentials [RemoteCredentials] to use.
     * @return The status of the operation.
     */
    internal fun updateRemoteCredentials(remoteCredentials: RemoteCredentials): GenXError? {

        // The Kotlin copy is stored before the native call and is kept even when the native update
        // returns an error.
        this.remoteCredentials = remoteCredentials

        return checkStatus { nativeUpdateRemoteCredentials(remoteCredentials) }
    }

    /**
     * Sends the `message` and reports the resulting [GenXError] if any.
     *
     * @param message The sent [Message].
     * @param completion To inform the success of the message sending (non-dispatched version).
     */
    internal fun sendNonDispatched(message: Message, completion: (error: GenXError?) -> Unit) {

        logVerbose("GenX", null) { "sendNonDispatched(): message = $message" }

        // Stay on calling thread for direct handling
        checkStatus(completion) {
            nativeSend(message.address.rawValue, message.requiresQueuing, message.priority.value, message.data)
        }
    }

    /**
     * Same as [sendNonDispatched] but communicates on separated [Dispatcher] thread.
     *
     * @param message The sent [Message].
     * @param completion To inform the success of the message sending (dispatched version).
     */
    internal fun sendDispatched(message: Message, completion: (error: GenXError?) -> Unit) {

        logVerbose("GenX", null) { "sendDispatched(): message = $message" }

        // The dispatched variant is handed to the message handlers so that their requests do not
        // block the delegate thread that delivers incoming data.
        dispatcher.dispatch {

            checkStatus(completion) {
                nativeSend(message.address.rawValue, message.requiresQueuing, message.priority.value, message.data)
            }
        }
    }

    /**
     * Verify beacon's [BeaconInformation.major] and [BeaconInformation.minor] against new received
     * [BeaconInformation]. Informs the listener about changed vehicle credentials.
     *
     * @param receivedBeacon The new [BeaconInformation] to compare with.
     */
    internal fun verifyBeaconMajorMinor(receivedBeacon: BeaconInformation) {

        val internalBeacon = beacon.toBeaconInformation()

        logDebug("GenX", null) { "verifyBeaconMajorMinor(): Compare 'BeaconInformation' from $identifier: $receivedBeacon with $internalBeacon" }

        // Only major and minor are compared; any other beacon field differing does not count as a
        // change.
        val isChanged = internalBeacon.major != receivedBeacon.major
                || internalBeacon.minor != receivedBeacon.minor

        // Check if beacon changed?
        if (isChanged) {

            logInfo("GenX", null) { "verifyBeaconMajorMinor(): Difference detected -> Inform listeners about new VehicleInformation" }

            // The listener gets the current credentials together with a beacon copy carrying the
            // received major and minor; the stored beacon itself is not changed here.
            vehicleInformationChangedListener(
                VehicleCredentialsInfo(
                    identifier,
                    remoteCredentials,
                    beacon.copy(major = receivedBeacon.major, minor = receivedBeacon.minor)
                )
            )
        }
    }

    /**
     * Equality covers all constructor values, including the mutable reference, beacon and
     * credentials, so an instance can stop equalling itself after an update or close and
     * hash-based collections may lose it.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is VehicleImpl) return false

        if (identifier != other.identifier) return false
        if (_reference != other._reference) return false
        if (_beacon != other._beacon) return false
        if (internalRemoteCredentials != other.internalRemoteCredentials) return false
        if (deviceInformation != other.deviceInformation) return false
        if (linkParametersRequestValues != other.linkParametersRequestValues) return false
        if (dispatcher != other.dispatcher) return false
        if (delegateCompletionHandler != other.delegateCompletionHandler) return false
        if (vehicleInformationChangedListener != other.vehicleInformationChangedListener) return false
        if (scanningManager != other.scanningManager) return false

        return true
    }

    override fun hashCode(): Int {

        var result = identifier.hashCode()
        result = 31 * result + _reference.hashCode()
        result = 31 * result + _beacon.hashCode()
        result = 31 * result + internalRemoteCredentials.hashCode()
        result = 31 * result + deviceInformation.hashCode()
        result = 31 * result + linkParametersRequestValues.hashCode()
        result = 31 * result + dispatcher.hashCode()
        result = 31 * result + delegateCompletionHandler.hashCode()
        result = 31 * result + vehicleInformationChangedListener.hashCode()
        result = 31 * result + scanningManager.hashCode()

        return result
    }

    /**
     * The instance part shows the identity-independent hashCode, so two equal vehicles print the
     * same value.
     */
    override fun toString(): String =
        "Vehicle(vin=$vin, antenna=$antenna, reference=$reference, beacon=$beacon, instance=${
            Integer.toHexString(
                hashCode()
            )
        }, remoteCredentials=$remoteCredentials)"
    //endregion

    //region Native C++ entry points

    /**
     * (Native C++ entry point) Called on connection state changes.
     */
    fun onConnectionChanged(nativeConnectionState: Int) {

        // Unknown native values are logged and ignored without changing the published state.
        val connectionState =
            ConnectionState.values().firstOrNull { it.value == nativeConnectionState }

        if (connectionState == null) {

            logError("GenX", null) { "onConnectionChanged(): Received unknown CGXConnectionState = $nativeConnectionState - $identifier" }

            return
        }

        logVerbose("GenX", null) { "onConnectionChanged(): connectionState = $connectionState - $identifier" }

        // The state flow is updated synchronously on the native thread, before the posted
        // handling, so connect sees CONNECTED even if the pending completions have not run yet.
        _connectionState.value = connectionState

        delegateCompletionHandler.post {

            when (connectionState) {

                ConnectionState.CONNECTED -> {

                    var connectStatus: GenXError? = null

                    val isBL3Available = nativeIsAddressRegistered(
                        BL3MessageHandler.globalServiceId.asUInt().toLong(),
                        BL3MessageHandler.smartphoneInformationRequest.rawValue
                    ) == CoreGenXStatus.success.rawValue

                    val isBLEAvailable = nativeIsAddressRegistered(
                        BLEMessageHandler.globalServiceId.asUInt().toLong(),
                        BLEMessageHandler.linkParameterRequest.rawValue
                    ) == CoreGenXStatus.success.rawValue

                    val isKESAvailable = nativeIsAddressRegistered(
                        KeyExchangeServiceApp.GLOBAL_SERVICE_ID.asUInt().toLong(),
                        KeyExchangeServiceApp.STATIC_INFO_REQUEST.rawValue
                    ) == CoreGenXStatus.success.rawValue

                    logDebug("GenX", null) { "onConnectionChanged(): BL3-Service available = $isBL3Available, BLE-Service available = $isBLEAvailable, KES-Service available = $isKESAvailable" }

                    // BL3 takes precedence over BLE; KES availability is only logged and does not
                    // affect whether the connect succeeds.
                    if (isBL3Available) {

                        logInfo("GenX", null) { "onConnectionChanged(): Request StaticInformation - $identifier" }

                        bl3MessageHandler.sendStaticInformationRequest()

                    } else if (isBLEAvailable) {

                        logInfo("GenX", null) { "onConnectionChanged(): Connected to '$vin'. -> Requesting link parameters: $linkParametersRequestValues - $identifier" }

                        bleMessageHandler.sendLinkParameterRequest(linkParametersRequestValues)

                    } else {

                        logWarn("GenX", null) { "onConnectionChanged(): BL3-Service nor BLE-Service are provided by the server -> terminate connection" }

                        // With neither service registered, pending connects fail, but the native
                        // connection itself is not closed here.
                        connectStatus = GenXError.ConnectNotAllowed(connectionState)
                    }

                    notifyConnectCompletions(connectStatus)
                }

                ConnectionState.UNREACHABLE -> {

                    // The advertisement mode is reset because it describes a vehicle that is no
                    // longer reachable.
                    _car2PhoneMode.value = null
                    notifyConnectCompletions(GenXError.ConnectNotAllowed(connectionState))
                }

                else -> {
                }
            }
        }
    }

    /**
     * (Native C++ entry point) Called if the car sends data.
     */
    fun onDataReceived(
        rawAddress: Long,
        rawPriority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray,
    ) {

        delegateCompletionHandler.post {

            val priority = rawPriority.toPriority()

            logVerbose("GenX", null) {
                val rawAddressHex = rawAddress.toHexString()
                val dataHex = data.toHexString(false)
                "onDataReceived(): address = $rawAddressHex, priority = $priority, requiresQueuing = $requiresQueuing, data = $dataHex - $identifier"
            }

            // Only the first handler accepting the address gets the message; if it returns false
            // or none matches, the data goes to all connections instead.
            val targetedHandler = messageHandlers.firstOrNull { it.canHandle(rawAddress) }
            // A handler that accepts the address but reports it unhandled also falls through to
            // the connections.
            val isHandled =
                targetedHandler?.handleMessage(rawAddress, rawPriority, requiresQueuing, data)
                    ?: false

            if (isHandled == false) {

                // A Message is built per connection; each connection filters by its own address
                // set.
                connections.forEach { connection ->

                    val message = Message(
                        address = rawAddress.toAddress(),
                        priority,
                        requiresQueuing = requiresQueuing,
                        data = data
                    )

                    connection.vehicleDataReceived(message)
                }
            }
        }
    }

    /**
     * (Native C++ entry point) Informs about the send durations in milliseconds.
     */
    fun onDurationsReported(sendDurationsMillis: LongArray) {

        logVerbose("GenX", null) { "onDurationsReported(): sendDurationsMillis = ${sendDurationsMillis.joinToString()} - $identifier" }

        delegateCompletionHandler.post {

            // With extraBufferCapacity 1 and DROP_OLDEST, a batch emitted faster than collectors
            // read keeps only the latest durations for slow collectors; tryEmit never suspends.
            sendDurationsMillis.forEach {
                _sendDurations.tryEmit(it.milliseconds)
            }
        }
    }

    /**
     * (Native C++ entry point) Informs about [error] which happened actively and asynchronously.
     */
    fun onErrorEncountered(error: GenXError) {

        logVerbose("GenX", error) { "onErrorEncountered() - $identifier" }

        delegateCompletionHandler.post {

            _vehicleErrors.tryEmit(error)

            // Every connection is dropped on an asynchronous error, and its delegate is told
            // through onConnectionDropped.
            connections.forEach { it.clearVehicleReference(error) }
            connections.clear()

            notifyConnectCompletions(error)
        }
    }

    /**
     * [CGXIncompatibleAntennaVersionCallback] (Native C++ entry point) is a callback to notify
     * if the antenna version is incompatible to the installed client release.
     */
    fun onIncompatibleAntennaVersion() {

        logVerbose("GenX", null) { "onIncompatibleAntennaVersion() - $identifier" }

        delegateCompletionHandler.post {

            _softwareStackIncompatibility.tryEmit(SoftwareStackIncompatibility.ANTENNA_VERSION)
        }
    }

    /**
     * [CGXIncompatibleAppVersionCallback] (Native C++ entry point) informs that the app version
     * is incompatible with the GenX client release.
     */
    fun onIncompatibleAppVersion() {

        logVerbose("GenX", null) { "onIncompatibleAppVersion() - $identifier" }

        delegateCompletionHandler.post {

            _softwareStackIncompatibility.tryEmit(SoftwareStackIncompatibility.APPLICATION_VERSION)
        }
    }

    /**
     * (Native C++ entry point) Informs about the received car2phone mode and reserved bytes.
     */
    fun onAdvertisementInfoReceived(
        nativeCar2PhoneMode: Int,
        bytesReserved: ByteArray,
    ) {

        val car2PhoneMode = nativeCar2PhoneMode.car2PhoneMode

        logVerbose("GenX", null) { "onAdvertisementInfoReceived(): car2PhoneMode = $car2PhoneMode, bytesReserved = 0x${bytesReserved.toHexString(false)} - $identifier" }

        // Unlike most entry points this updates state directly on the native thread without
        // posting to the delegate handler.
        _car2PhoneMode.value = car2PhoneMode
        _bytesReserved.value = bytesReserved
    }

    /**
     * (Native C++ entry point) Informs about a changed send window.
     *
     * @param isFull true results in [SendWindowState.FULL], false in [SendWindowState.CAPACITY_AVAILABLE].
     */
    fun onSendWindowStateChanged(isFull: Boolean) {

        logVerbose("GenX", null) { "onSendWindowStateChanged(): isFull = $isFull - $identifier" }

        delegateCompletionHandler.post {

            val state = if (isFull) SendWindowState.FULL else SendWindowState.CAPACITY_AVAILABLE

            _sendWindowState.tryEmit(state)
        }
    }

    /**
     * (Native C++ entry point) Informs the vehicle about updated services.
     */
    fun onServiceDiscoveryUpdated() {

        logVerbose("GenX", null) { "onServiceDiscoveryUpdated()" }

        // Emitted directly on the calling thread; with one buffered slot and DROP_OLDEST repeated
        // updates collapse into one pending signal.
        _serviceDiscoveryChanged.tryEmit(Unit)
    }

    //endregion

    /**
     * Contains the connection between Vehicle and Car.
     */
    class ConnectionImpl(
        vehicleImpl: VehicleImpl,
        private val dispatcher: Dispatcher,
        private val delegate: Vehicle.Connection.Delegate,
        private val delegateCompletionHandler: HandlerDispatcher,
        private val addresses: Set<Address>,
        scanningManager: WeakReference<ScanningManager>,
    ) : Vehicle.Connection, CoroutineScope by GenXScope {

        private var scanningToken: ScanningManager.ScanningToken? = null

        override val identifier: Vehicle.Identifier = vehicleImpl.identifier

        /**
         * Weak, so a forgotten connection does not keep the vehicle alive; it becomes null once
         * the vehicle drops or the connection closes.
         */
        private var vehicleRef: WeakReference<VehicleImpl>? = WeakReference(vehicleImpl)
        private val vehicleLock = ReentrantLock(true)

        init {

            logVerbose("GenX", null) { "init(): Start scanning while new connection is active - $identifier" }

            // The token arrives asynchronously; if close runs before the callback, the token is
            // stored afterwards and not closed by this connection.
            scanningManager.get()?.startScanningForClients { result ->

                when (result) {
                    is Result.Success -> {
                        scanningToken = result.value
                    }
                    is Result.Failure -> {
                        logWarn("GenX", result.error) { "init(): Could not start scanning for this connection" }
                    }
                }
            }
        }

        //region Internal Vehicle Handling

        /**
         * Drops the vehicle reference and informs the delegate about the dropped connection.
         */
        internal fun clearVehicleReference(error: GenXError) {

            // The vehicle reference is cleared on the dispatcher thread, so a send queued earlier
            // still sees the vehicle and one queued later gets InvalidConnection.
            dispatcher.dispatch {

                scanningToken?.close()
                scanningToken = null

                vehicleLock.withLock {
                    vehicleRef?.clear()
                    vehicleRef = null
                }

                delegateCompletionHandler.post { delegate.onConnectionDropped(this, error) }
            }
        }

        //endregion

        override fun close() {

            logVerbose("GenX", null) { "close() - $identifier" }

            scanningToken?.close()
            scanningToken = null

            vehicleLock.withLock {

                // disconnect is called before the reference is dropped so the vehicle can remove
                // this connection and forward the disconnect natively.
                vehicleRef?.get()?.disconnect(this)
                vehicleRef?.clear()
                vehicleRef = null
            }
        }

        fun finalize() {

            logVerbose("GenX", null) { "finalize() - $identifier" }

            scanningToken?.close()
            scanningToken = null

            vehicleLock.withLock {

                // finalize only warns; it does not disconnect, so a connection that was never
                // closed stays registered on the native side.
                vehicleRef?.get()?.let {

                    logWarn("GenX", null) { "finalize(): Vehicle $identifier still referenced. -> Forgot to call 'close()' ?! - $identifier" }
                }
            }
        }

        override fun send(
            message: Message,
            completionHandler: HandlerDispatcher,
            completion: (error: GenXError?) -> Unit,
        ) {

            dispatcher.dispatch {

                logVerbose("GenX", null) { "send(): Sending message = $message to '$vin' - $identifier" }

                // Holding vehicleLock during the native send keeps close and clearVehicleReference
                // from dropping the vehicle mid-send.
                vehicleLock.withLock {

                    val vehicle = vehicleRef?.get()

                    if (vehicle != null) {

                        vehicle.sendNonDispatched(message) { sendCompletionError ->

                            completionHandler.postCompleted(completion, sendCompletionError)
                        }
                    } else {

                        completionHandler.postCompleted(completion, GenXError.InvalidConnection)
                    }
                }
            }
        }

        /**
         * Process data received from the vehicle.
         *
         * @param message received by the command unit.
         */
        internal fun vehicleDataReceived(message: Message) {

            // Only messages for the addresses of this connection are forwarded.
            if (addresses.contains(message.address)) {

                delegateCompletionHandler.post {

                    delegate.onConnectionReceived(this, message)
                }
            }
        }

        /**
         * This prints the whole vehicle, including its remote credentials, whenever the vehicle is
         * still alive.
         */
        override fun toString(): String = "Connection(vehicle=${vehicleRef?.get()})"
    }
}
