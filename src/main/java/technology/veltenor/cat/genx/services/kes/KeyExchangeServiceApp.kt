/*
 * Runs the key exchange service against one vehicle. `connectKES` launches a connection job in
 * `GenXScope`, and once it connects, `onKESConnected` sends a static information request if the
 * vehicle registers the service address. Incoming messages arrive through `onConnectionReceived`
 * and are dispatched by raw address in `handleMessage`. The static info answer either ends the
 * exchange or leads to a vehicle key info request. The key info answer builds a QR code, stores it
 * as `keyExchangeInformation` and may send QPM1, and the vehicle's status message finally
 * publishes success, failure or cancel. The shared state is `connection`, `keyExchangeInformation`
 * and `_result`, whose first non-null value marks the exchange as completed.
 */
package technology.veltenor.cat.genx.services.kes

import callbacks.awaitCallback
import hex.toHexString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import scope.GenXScope
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeInformation
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.AddressDirection
import technology.veltenor.cat.genx.protocol.GlobalServiceID
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.toHexString
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn

private const val KES_RETRY_DELAY = 3000L

private const val MINIMAL_DURATION_IN_STATE = 200L

/**
 * Takes the vehicle, a function that builds QPM1 bytes from a QR code, and a check for whether a
 * pairing already exists for an identifier; the object acts as the connection's delegate.
 */
class KeyExchangeServiceApp(
    vehicle: Vehicle,
    getQPM1: (QRCode) -> ByteArray,
    isPairingAvailable: (Vehicle.Identifier) -> Boolean
) : Vehicle.Connection.Delegate, AutoCloseable {

    companion object {
        /**
         * Every service address shares this global service id and differs only in its sub-id and
         * direction; request and response pairs reuse the same sub-id, for example 0x00.
         */
        val GLOBAL_SERVICE_ID = GlobalServiceID(75u, 69u, 83u)
        val STATIC_INFO_REQUEST = Address(GLOBAL_SERVICE_ID, 0x00u, AddressDirection.PhoneToVehicle)
        val OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST =
            Address(GLOBAL_SERVICE_ID, 0x01u, AddressDirection.PhoneToVehicle)
        val OUTER_ANTENNA_KEY_EXCHANGE_QPM1 =
            Address(GLOBAL_SERVICE_ID, 0x03u, AddressDirection.PhoneToVehicle)
        val OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND =
            Address(GLOBAL_SERVICE_ID, 0x02u, AddressDirection.PhoneToVehicle)

        // VehicleToPhone messages:
        val STATIC_INFO_RESPONSE = Address(GLOBAL_SERVICE_ID, 0x00u, AddressDirection.VehicleToPhone)
        val OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE =
            Address(GLOBAL_SERVICE_ID, 0x01u, AddressDirection.VehicleToPhone)
        val OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED =
            Address(GLOBAL_SERVICE_ID, 0x02u, AddressDirection.VehicleToPhone)

        /**
         * This set holds all seven addresses in both directions and is passed to `vehicle.connect`
         * on the first attempt and on the retry.
         */
        val ADDRESSES = setOf(
            STATIC_INFO_REQUEST,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND,
            OUTER_ANTENNA_KEY_EXCHANGE_QPM1,

            STATIC_INFO_RESPONSE,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED
        )

        // Log message builders of the service app, called by the kes dispatcher tasks.
        @JvmStatic fun connectKesStartedMessage(): String = "connectKES()"
        @JvmStatic fun noOuterPairingMessage(): String =
            "handleStaticInfoResponse(): Outer antenna pairing is not not requested -> Do not send 'VehicleKeyInfoRequest'"
        @JvmStatic fun outerPairingRequiredMessage(): String =
            "handleStaticInfoResponse(): Outer antenna pairing is required but does not exist -> Send 'VehicleKeyInfoRequest'"
        @JvmStatic fun noOuterKeyExchangeInfoMessage(): String =
            "handleOuterAntennaKeyExchangeStatus(): No KeyExchangeInformation for outer antenna present"
        @JvmStatic fun connectKesInProgressMessage(): String = "connectKES(): Connection establishment already in progress"
        @JvmStatic fun cancelKesMessage(): String = "cancelKES()"
        @JvmStatic fun closeIncompleteMessage(): String = "close(): Key exchange service was not completed yet"
        @JvmStatic fun connectKesAlreadyConnectedMessage(): String = "connectKES(): Connection already existing"
        @JvmStatic fun connectKesCompletedMessage(): String = "connectKES(): KES already completed"
        @JvmStatic fun statusFailureMessage(status: Any, app: KeyExchangeServiceApp): String =
            "sendStatus(): Failed to send Status $status - ${app.vehicleIdentifier}"
        @JvmStatic fun sendQpm1FailureMessage(app: KeyExchangeServiceApp): String =
            "sendVehicleKeyInfoRequest(): Failed to send message - ${app.vehicleIdentifier}"
        @JvmStatic fun staticInfoRequestFailureMessage(app: KeyExchangeServiceApp): String =
            "sendStaticInformationRequest(): Failed to send message - ${app.vehicleIdentifier}"
        @JvmStatic fun vehicleKeyInfoRequestFailureMessage(app: KeyExchangeServiceApp): String =
            "sendVehicleKeyInfoRequest(): Failed to send message - ${app.vehicleIdentifier}"
        @JvmStatic fun vehicleKeyInfoReceivedMessage(response: VehicleKeyInfoResponse, identifier: Vehicle.Identifier): String =
            "handleOuterAntennaKeyExchangeResponse(): Received response = $response - $identifier"
        @JvmStatic fun sendQpm1Message(qpm1: ByteArray, app: KeyExchangeServiceApp): String =
            "sendQPM1(): qpm1 = ${qpm1.toHexString(false)} - ${app.vehicleIdentifier}"
        @JvmStatic fun outerStatusReceivedMessage(status: Any, identifier: Vehicle.Identifier): String =
            "handleOuterAntennaKeyExchangeStatus(): Received response = $status - $identifier"
        @JvmStatic fun staticInfoReceivedMessage(response: StaticInformationResponse, identifier: Vehicle.Identifier): String =
            "handleStaticInfoResponse(): Received response = $response - $identifier"
        @JvmStatic fun vehicleKeyInfoRequestMessage(app: KeyExchangeServiceApp): String =
            "sendVehicleKeyInfoRequest() - ${app.vehicleIdentifier}"
        @JvmStatic fun connectionDroppedMessage(app: KeyExchangeServiceApp): String = "onConnectionDropped(): ${app.vehicleIdentifier}"
        @JvmStatic fun staticInfoRequestMessage(app: KeyExchangeServiceApp): String =
            "sendStaticInformationRequest() - ${app.vehicleIdentifier}"
        @JvmStatic fun staticInfoResponseMessage(app: KeyExchangeServiceApp): String =
            "handleMessage(): Received 'staticInfoResponse' - ${app.vehicleIdentifier}"
        @JvmStatic fun vehicleKeysInfoResponseMessage(app: KeyExchangeServiceApp): String =
            "handleMessage(): Received 'outerAntennaVehicleKeysInfoResponse' - ${app.vehicleIdentifier}"
        @JvmStatic fun vehicleKeysInfoResponseLogMessage(app: KeyExchangeServiceApp): String = vehicleKeysInfoResponseMessage(app)
        @JvmStatic fun closeMessage(app: KeyExchangeServiceApp): String = "close(): ${app.vehicleIdentifier}"
        @JvmStatic fun onKesConnectedMessage(app: KeyExchangeServiceApp): String = "onKESConnected(): ${app.vehicleIdentifier}"
        @JvmStatic fun kesAvailableMessage(app: KeyExchangeServiceApp): String =
            "onKESConnected(): KeyExchangeService is available on vehicle ${app.vehicleIdentifier}"
        @JvmStatic fun kesUnavailableMessage(app: KeyExchangeServiceApp): String =
            "onKESConnected(): KeyExchangeService is not available on vehicle ${app.vehicleIdentifier} -> close connection and notify KES completed"
        @JvmStatic fun qpm1RequiredMessage(qrCode: QRCode): String =
            "handleOuterAntennaKeyExchangeResponse(): 'outerAntennaVehicleKeysInfoResponse': QPM1 required, creating QPM1 for QPM0 of qrCode = $qrCode"
        @JvmStatic fun keyExchangeSucceededMessage(info: KeyExchangeInformation): String =
            "handleOuterAntennaKeyExchangeStatus(): Set KeyExchangeResult to ${Result.KeyExchangeSucceeded(info)}"
        @JvmStatic fun sendStatusMessage(status: Any): String =
            "sendStatus(): Send OuterAntennaKeyExchangeStatus = $status"
        @JvmStatic fun staticInfoPairingExistsMessage(identifier: Vehicle.Identifier): String =
            "handleStaticInfoResponse(): Outer antenna pairing is requested and pairing for outer antenna exists for $identifier -> Do not send 'VehicleKeyInfoRequest'"
        @JvmStatic fun vehicleKeyInfoParseFailedMessage(identifier: Vehicle.Identifier): String =
            "handleOuterAntennaKeyExchangeResponse(): Failed to parse 'VehicleKeyInfoResponse' - $identifier"
        @JvmStatic fun statusParseFailedMessage(identifier: Vehicle.Identifier): String =
            "handleOuterAntennaKeyExchangeStatus(): Failed to parse 'QRCodePairingStatus' - $identifier"
        @JvmStatic fun staticInfoParseFailedMessage(identifier: Vehicle.Identifier): String =
            "handleStaticInfoResponse(): Failed to parse 'StaticInformationResponse' - $identifier"
    }

    /**
     * Each of these five outcomes is final; once any of them is in `_result`, the `kesCompleted`
     * check stops new connection attempts and suppresses the failure results of `close` and
     * dropped connections.
     */
    sealed class Result {
        data object KeyExchangeCanceled : Result()
        data class KeyExchangeFailed(val genXError: GenXError) : Result()
        data class KeyExchangeSucceeded(val keyExchangeInformation: KeyExchangeInformation) :
            Result()

        data object NoOuterPairingRequired : Result()
        data object OuterPairingRequiredButExistsAlready : Result()
    }

    val vehicle = vehicle
    val getQPM1 = getQPM1
    val isPairingAvailable = isPairingAvailable

    /**
     * Written by the connection job on success or failure and by `close` and
     * `onConnectionDropped`; `sendMessage` reads it to send.
     */
    @PublishedApi
    internal var connection: Vehicle.Connection? = null
    private var connectionJob: Job? = null
    /**
     * Set when a vehicle keys info response is parsed, published and cleared on a `SUCCEEDED`
     * status, and cleared on `FAILED` or `CANCELED`.
     */
    var keyExchangeInformation: KeyExchangeInformation? = null

    internal val vehicleIdentifier = vehicle.identifier

    /**
     * Locked by `ConnectionJobWithRetry.run` while it waits for the vehicle, connects and retries.
     */
    internal val isConnectingMutex = Mutex()
    /**
     * Starts as null, meaning no outcome yet. As a `StateFlow` it emits a value only when it
     * differs from the current one, so setting `KeyExchangeCanceled` twice in a row reaches
     * collectors once.
     */
    internal val _result: MutableStateFlow<Result?> = MutableStateFlow(null)
    /**
     * Hides the initial null so that collectors receive only real outcomes.
     */
    val result: Flow<Result> = _result.mapNotNull { it }

    /**
     * Each access returns the shared `GenXScope`. Only the connection job is kept and cancelled by
     * `close`; the send jobs launched here are not tracked.
     */
    private val coroutineScope: CoroutineScope
        get() = GenXScope

    /**
     * Returns the launched `Job` at once; `connectKES` stores it so that calls made while it is
     * active are refused and `close` can cancel it.
     */
    private fun setupConnectionJobWithRetry(): Job =
        coroutineScope.launch {
            // The job holds the connecting mutex while it waits for the vehicle to be connectable,
            // connects and retries once after a LAM response timeout.
            with(ConnectionJobWithRetry(this@KeyExchangeServiceApp)) { run() }
        }

    /**
     * @return true if the address belongs to the key exchange service, false otherwise
     */
    private fun handleMessage(rawAddress: Long, data: ByteArray): Boolean {
        var result = true
        // Phone-to-vehicle addresses are only logged here, yet `result` stays true for them
        // because they still belong to this service.
        when (rawAddress) {
            STATIC_INFO_REQUEST.rawValue,
            OUTER_ANTENNA_VEHICLE_KEYS_INFO_REQUEST.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_QPM1.rawValue,
            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_SEND.rawValue -> {
                logWarn("GenX", null) {
                    "handleMessage(): Message should not be handled by the client, address = " +
                        "${rawAddress.toHexString()} - $vehicleIdentifier"
                }
            }
            STATIC_INFO_RESPONSE.rawValue -> {
                logDebug("GenX") { "handleMessage(): Received 'staticInfoResponse' - $vehicleIdentifier" }
                // Example: a response saying outer antenna keys are not required publishes
                // `NoOuterPairingRequired`, and no further message is sent.
                handleStaticInfoResponse(data, vehicleIdentifier)
            }

            OUTER_ANTENNA_VEHICLE_KEYS_INFO_RESPONSE.rawValue -> {
                logDebug("GenX") {
                    "handleMessage(): Received 'outerAntennaVehicleKeysInfoResponse' - $vehicleIdentifier"
                }
                handleOuterAntennaKeyExchangeResponse(data, vehicleIdentifier)
            }

            OUTER_ANTENNA_KEY_EXCHANGE_STATUS_RECEIVED.rawValue -> {
                logDebug("GenX") {
                    "handleMessage(): Received 'outerAntennaVehicleKeysInfoResponse' - $vehicleIdentifier"
                }
                handleOuterAntennaKeyExchangeStatus(data, vehicleIdentifier)
            }

            else -> {
                // Only addresses outside the seven in `ADDRESSES` reach this branch.
                result = false
            }
        }
        return result
    }

    private fun handleOuterAntennaKeyExchangeResponse(
        data: ByteArray,
        identifier: Vehicle.Identifier
    ) {
        val response = VehicleKeyInfoResponse.fromBytes(data)
        // A response that cannot be parsed is only logged; no result is published, so the exchange
        // waits for further messages.
        if (response == null) {
            logError("GenX") {
                "handleOuterAntennaKeyExchangeResponse(): Failed to parse 'VehicleKeyInfoResponse' - $identifier"
            }
        } else {
            logVerbose("GenX") {
                "handleOuterAntennaKeyExchangeResponse(): Received response = $response - $identifier"
            }

            // The VIN comes from the local identifier; every other QR code field is taken from the
            // vehicle's response.
            val qrCode = QRCode(
                response.qrCodeVersion,
                identifier.vin,
                response.outerAntennaPublicKey,
                response.outerAntennaLAMSecret,
                response.outerAntennaAdvertisementSecret,
                response.beaconMajor,
                response.beaconMinor
            )
            // Stored before QPM1 is sent so that a later `SUCCEEDED` status has information to
            // publish; when QPM1 is not expected, the stored value simply waits for that status.
            keyExchangeInformation = KeyExchangeInformation(qrCode, Antenna.OUTER)

            if (response.isQPM1Expected) {
                logDebug("GenX") {
                    "handleOuterAntennaKeyExchangeResponse(): 'outerAntennaVehicleKeysInfoResponse': QPM1 required, " +
                        "creating QPM1 for QPM0 of qrCode = $qrCode"
                }
                // `getQPM1` runs synchronously on the calling thread, and only the send of its
                // bytes is launched.
                val qpm1 = getQPM1(qrCode)
                sendQPM1(qpm1)
                return
            }
        }
    }

    private fun handleOuterAntennaKeyExchangeStatus(data: ByteArray, identifier: Vehicle.Identifier) {
        val response = OuterAntennaKeyExchangeStatus.fromBytes(data)
        logVerbose("GenX") {
            "handleOuterAntennaKeyExchangeStatus(): Received response = $response - $identifier"
        }
        // Status bytes that cannot be parsed are only logged and leave `_result` unchanged.
        if (response == null) {
            logError("GenX") {
                "handleOuterAntennaKeyExchangeStatus(): Failed to parse 'QRCodePairingStatus' - $identifier"
            }
        } else {
            when (response) {
                OuterAntennaKeyExchangeStatus.FAILED -> {
                    keyExchangeInformation = null
                    // A vehicle-reported failure is published as `KeyExchangeCanceledByVehicle`,
                    // not as the generic closed error.
                    _result.value =
                        Result.KeyExchangeFailed(GenXError.KeyExchangeCanceledByVehicle)
                }

                OuterAntennaKeyExchangeStatus.SUCCEEDED -> {
                    // A local copy lets the null check and the published value refer to the same
                    // object even though the property is a `var`.
                    val keyExchangeInformation = keyExchangeInformation
                    if (keyExchangeInformation != null) {
                        logVerbose("GenX") {
                            "handleOuterAntennaKeyExchangeStatus(): Set KeyExchangeResult to " +
                                "${Result.KeyExchangeSucceeded(keyExchangeInformation)}"
                        }
                        // Cleared before publishing so that a repeated `SUCCEEDED` status finds no
                        // information and takes the failure branch below.
                        this.keyExchangeInformation = null
                        _result.value = Result.KeyExchangeSucceeded(keyExchangeInformation)
                    } else {
                        logWarn("GenX", null) {
                            "handleOuterAntennaKeyExchangeStatus(): No KeyExchangeInformation for outer antenna present"
                        }
                        // A `SUCCEEDED` status without a prior keys info response ends the
                        // exchange as `KeyExchangeClosedUnexpectedly`.
                        _result.value = Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
                    }
                }
                OuterAntennaKeyExchangeStatus.CANCELED -> {
                    keyExchangeInformation = null
                    _result.value = Result.KeyExchangeCanceled
                }
            }
        }
    }

    private fun handleStaticInfoResponse(data: ByteArray, identifier: Vehicle.Identifier) {
        val response = StaticInformationResponse.fromBytes(data)
        if (response == null) {
            logError("GenX") {
                "handleStaticInfoResponse(): Failed to parse 'StaticInformationResponse' - $identifier"
            }
        } else {
            logVerbose("GenX") { "handleStaticInfoResponse(): Received response = $response - $identifier" }
            // There are three outcomes: keys are not required, keys are required but an outer
            // antenna pairing exists (checked with the identifier's antenna replaced by `OUTER`),
            // or keys are required and missing, which is the only case that continues the
            // exchange.
            if (!response.areOuterAntennaKeysRequired) {
                logInfo("GenX") {
                    "handleStaticInfoResponse(): Outer antenna pairing is not not requested -> Do not send " +
                        "'VehicleKeyInfoRequest'"
                }
                _result.value = Result.NoOuterPairingRequired
            } else if (response.areOuterAntennaKeysRequired && isPairingAvailable(
                    identifier.copy(
                        antenna = Antenna.OUTER
                    )
                )
            ) {
                logInfo("GenX") {
                    "handleStaticInfoResponse(): Outer antenna pairing is requested and pairing for outer " +
                        "antenna exists for $identifier -> Do not send 'VehicleKeyInfoRequest'"
                }
                _result.value = Result.OuterPairingRequiredButExistsAlready
            } else {
                logInfo("GenX") {
                    "handleStaticInfoResponse(): Outer antenna pairing is required but does not exist -> " +
                        "Send 'VehicleKeyInfoRequest'"
                }
                sendVehicleKeyInfoRequest()
            }
        }
    }

    /*****************************************************
     *
     * Send messages to vehicle
     *
     */

    private fun sendVehicleKeyInfoRequest() {
        // The send runs in a launched coroutine, so this returns before the request has gone out.
        logDebug("GenX") { "sendVehicleKeyInfoRequest() - $vehicleIdentifier" }
        coroutineScope.launch {
            sendVehicleKeyInfoRequest(this)
        }
    }

    private fun sendQPM1(qpm1: ByteArray) {
        logDebug("GenX") { "sendQPM1(): qpm1 = ${qpm1.toHexString(false)} - $vehicleIdentifier" }
        coroutineScope.launch {
            sendQPM1(this, qpm1)
        }
    }

    private fun sendStaticInformationRequest() {
        logDebug("GenX") { "sendStaticInformationRequest() - $vehicleIdentifier" }
        // The pairing check uses the identifier unchanged and is evaluated before the launch, so
        // the request carries the state at call time.
        val areOuterAntennaKeysAlreadyAvailable = isPairingAvailable(vehicleIdentifier).toByte()
        coroutineScope.launch {
            sendStaticInformationRequest(this, areOuterAntennaKeysAlreadyAvailable)
        }
    }

    private fun sendStatus(outerAntennaKeyExchangeStatus: OuterAntennaKeyExchangeStatus) {
        logVerbose("GenX") { "sendStatus(): Send OuterAntennaKeyExchangeStatus = $outerAntennaKeyExchangeStatus" }
        coroutineScope.launch {
            sendStatus(this, outerAntennaKeyExchangeStatus)
        }
    }

    /*****************************************************
     *
     * Connection management
     *
     */

    internal suspend inline fun sendMessage(message: Message): GenXError? =
        awaitCallback { onResult: (GenXError?) -> Unit ->
            val connection = connection
            // Without a connection the call completes at once with `InvalidConnection`; otherwise
            // it suspends until `send` reports a result, which is null or an error.
            if (connection == null) {
                onResult(GenXError.InvalidConnection)
            } else {
                connection.send(message, completion = onResult)
            }
        }

    /*****************************************************
     *
     * Public interface
     *
     */

    fun cancelKES() {
        logDebug("GenX") { "cancelKES()" }
        // The status is sent asynchronously while the result is set immediately, replacing any
        // outcome already published.
        sendStatus(OuterAntennaKeyExchangeStatus.CANCELED)
        _result.value = Result.KeyExchangeCanceled
    }

    override fun close() {
        logWarn("GenX", null) { "close(): ${vehicle.identifier}" }
        // A close before any outcome counts as a failure; after an outcome the result is kept.
        if (!kesCompleted) {
            logError("GenX") { "close(): Key exchange service was not completed yet" }
            _result.value =
                Result.KeyExchangeFailed(GenXError.KeyExchangeClosedUnexpectedly)
        }
        // Cancelling the job ends a pending wait or retry in `ConnectionJobWithRetry.run`.
        connectionJob?.cancel()
        connectionJob = null

        connection?.close()
        connection = null
    }

    fun connectKES() {
        logVerbose("GenX") { "connectKES()" }

        val connectionJob = connectionJob
        // There are three guards: a running job, an existing connection and an existing outcome;
        // only when none applies is a new job launched.
        if (connectionJob != null && connectionJob.isActive) {
            logWarn("GenX", null) { "connectKES(): Connection establishment already in progress" }
            return
        }

        if (connection != null) {
            logWarn("GenX", null) { "connectKES(): Connection already existing" }
            return
        }

        if (kesCompleted) {
            logWarn("GenX", null) { "connectKES(): KES already completed" }
            return
        }

        this.connectionJob = setupConnectionJobWithRetry()
    }

    /*****************************************************
    *
    * Vehicle.Connection.Delegate
    *
    */

    override fun onConnectionDropped(connection: Vehicle.Connection, error: GenXError) {
        logWarn("GenX", error) { "onConnectionDropped(): ${vehicle.identifier}" }
        // A drop after an outcome does not overwrite it.
        if (!kesCompleted) {
            _result.value =
                Result.KeyExchangeFailed(error)
        }
        // Only the connection this app holds is closed and cleared; a drop reported for another
        // connection object leaves the current one untouched.
        if (connection == this.connection) {
            this.connection?.close()
            this.connection = null
        }
    }

    override fun onConnectionReceived(connection: Vehicle.Connection, message: Message) {
        handleMessage(message.address.rawValue, message.data)
    }

    /*****************************************************
     *
     * Callbacks for connection
     *
     */

    internal fun onKESConnected() {
        logVerbose("GenX") { "onKESConnected(): $vehicleIdentifier" }
        // Whether `STATIC_INFO_REQUEST` is registered on the vehicle decides if the service is
        // available at all; without it the exchange ends as `NoOuterPairingRequired`.
        if (vehicle.isAddressRegistered(STATIC_INFO_REQUEST)) {
            logVerbose("GenX") { "onKESConnected(): KeyExchangeService is available on vehicle $vehicleIdentifier" }
            sendStaticInformationRequest()
        } else {
            logVerbose("GenX") {
                "onKESConnected(): KeyExchangeService is not available on vehicle ${vehicle.identifier} " +
                    "-> close connection and notify KES completed"
            }
            _result.value = Result.NoOuterPairingRequired
            connection?.close()
        }
    }

    /**
     * True for any published outcome, including failures and cancels.
     */
    private val kesCompleted: Boolean
        get() = _result.value != null
}
