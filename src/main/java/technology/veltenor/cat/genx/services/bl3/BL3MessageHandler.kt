/*
 * Runs one vehicle protocol service for a phone. It matches each incoming raw address against
 * fixed addresses, answers the vehicle's smartphone-information request, and turns decoded vehicle
 * responses into constructor callbacks. The handshake runs in order. sendStaticInformationRequest
 * asks for static information, and the reply carries a ProtocolVersion. On an exact match the
 * handler sets a shared flag, then requests link parameters and the beacon. On a mismatch it
 * clears the flag and reports the received version. Link parameter and beacon responses are
 * decoded and forwarded only while that flag is set. Every outgoing message goes through
 * sendMessageDispatched at HIGH priority with queuing, and send failures are only logged.
 */
package technology.veltenor.cat.genx.services.bl3

import java.util.concurrent.atomic.AtomicBoolean

import logging.LogLevel
import logging.LogMessage
import logging.BeaconLogger

import hex.toHexString

import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.AddressDirection
import technology.veltenor.cat.genx.protocol.GlobalServiceID
import technology.veltenor.cat.genx.protocol.InternalC2PMessageHandler
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.Priority
import technology.veltenor.cat.genx.protocol.toHexString
import technology.veltenor.cat.genx.protocol.data.BeaconInformation
import technology.veltenor.cat.genx.protocol.data.toBeaconInformation
import technology.veltenor.cat.genx.protocol.data.toByteArray
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import technology.veltenor.cat.genx.protocol.data.toLinkParametersResponseValues
import technology.veltenor.cat.genx.protocol.data.ProtocolVersion
import technology.veltenor.cat.genx.protocol.data.toProtocolVersion
import technology.veltenor.cat.genx.protocol.data.SmartphoneInformationResponse
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn
import technology.veltenor.cat.genx.protocol.FunctionID
import logging.ErrorLevel
import logging.InfoLevel
import logging.DataLevel
import logging.Logger

/**
 * Holds no transport of its own: it sends through sendMessageDispatched and reports through the
 * callbacks. smartphoneInformation and linkParametersRequest are invoked at send time, so each
 * send carries the values current at that moment, not values captured at construction.
 */
internal class BL3MessageHandler(
    val smartphoneInformation: () -> SmartphoneInformationResponse,
    val vehicleIdentifier: Vehicle.Identifier,
    val sendMessageDispatched: (Message, (error: GenXError?) -> Unit) -> Unit,
    val linkParametersRequest: () -> LinkParameters.RequestValues,
    val onLinkParametersReceived: (LinkParameters.ResponseValues) -> Unit,
    val onBeaconReceived: (beaconInformation: BeaconInformation) -> Unit,
    val onInvalidProtocolVersionDetected: (receivedVersion: ProtocolVersion) -> Unit
) : InternalC2PMessageHandler() {

    /**
     * Shared by all instances. Each address combines the one service id, a function id and a
     * direction, so a request and its response share a function id but differ in direction.
     */
    companion object {
        // "BL3"
        val globalServiceId = GlobalServiceID(0x42u, 0x4Cu, 0x33u)
        /**
         * The only accepted version. handleMessage compares it with equals against the received
         * one, so any difference in any component fails the exchange; for example, 2.0.1 is
         * rejected as a mismatch.
         */
        val version = ProtocolVersion(2u, 0u, 0u)

        // Request
        val staticInformationRequest = Address(globalServiceId, FunctionID(0), AddressDirection.PhoneToVehicle)
        /**
         * Phone-to-vehicle function ids run 0 to 4. The beacon update request (id 4) has no
         * matching vehicle-to-phone address.
         */
        val linkParameterRequest = Address(globalServiceId, FunctionID(1), AddressDirection.PhoneToVehicle)
        val smartphoneInformationResponse = Address(globalServiceId, FunctionID(2), AddressDirection.PhoneToVehicle)
        val beaconGetRequest = Address(globalServiceId, FunctionID(3), AddressDirection.PhoneToVehicle)
        val beaconUpdateRequest = Address(globalServiceId, FunctionID(4), AddressDirection.PhoneToVehicle)

        // Responses
        val staticInformationResponse = Address(globalServiceId, FunctionID(0), AddressDirection.VehicleToPhone)
        val linkParameterResponse = Address(globalServiceId, FunctionID(1), AddressDirection.VehicleToPhone)
        /**
         * Listed among the responses because it travels vehicle to phone. The vehicle asks here,
         * and the phone answers on smartphoneInformationResponse, which uses the same function id
         * 2 in the other direction.
         */
        val smartphoneInformationRequest = Address(globalServiceId, FunctionID(2), AddressDirection.VehicleToPhone)
        val beaconResponse = Address(globalServiceId, FunctionID(3), AddressDirection.VehicleToPhone)

        /** The warning logged when a beacon response's data can't be decoded (the raw bytes as hex). */
        @JvmStatic
        fun beaconDecodeFailedMessage(data: ByteArray, handler: BL3MessageHandler): String =
            "onBeaconReceived(): Received 'BeaconConfiguration', " +
                    "but data could not be decoded: " +
                    "${data.toHexString(false)} - ${handler.vehicleIdentifier}"

        /** The warning logged when a link parameters response's data can't be decoded. */
        @JvmStatic
        fun linkParametersDecodeFailedMessage(data: ByteArray, handler: BL3MessageHandler): String =
            "handleMessage(): Cannot decode data to 'LinkParameters', " +
                    "data = ${data.toHexString(false)} - ${handler.vehicleIdentifier}"

        /*
         * The results of the five sends: a failure (a non-null error) is logged at ERROR with the
         * send's own message; there is no retry. Each returns Unit as the send callbacks do.
         */
        @JvmStatic
        fun onSendSmartphoneInformationResponseResult(handler: BL3MessageHandler, error: GenXError?): Any =
            handler.logSendFailure(error, "sendSmartphoneInformationResponse(): Failed to send SmartphoneInfo response")

        @JvmStatic
        fun onSendGetBeaconResult(handler: BL3MessageHandler, error: GenXError?): Any =
            handler.logSendFailure(error, "sendGetBeacon(): Failed to send message")

        @JvmStatic
        fun onSendLinkParameterRequestResult(handler: BL3MessageHandler, error: GenXError?): Any =
            handler.logSendFailure(error, "sendLinkParameterRequest(): Failed to send SmartphoneInfo response")

        @JvmStatic
        fun onSendStaticInformationRequestResult(handler: BL3MessageHandler, error: GenXError?): Any =
            handler.logSendFailure(error, "sendStaticInformationRequest(): Failed to send message")

        @JvmStatic
        fun onSendUpdateBeaconResult(handler: BL3MessageHandler, error: GenXError?): Any =
            handler.logSendFailure(error, "sendUpdateBeacon(): Failed to send message")

        /**
         * Does nothing when error is null. Otherwise it dispatches an ERROR entry through
         * BeaconLogger, attaching the error and appending the vehicle identifier to the given
         * text. The text sits in a lambda, so the string is built only if the logger invokes it.
         */
        private fun BL3MessageHandler.logSendFailure(error: GenXError?, message: String): Unit {
            if (error == null) return
            BeaconLogger.dispatchLog(
                LogMessage(
                    "GenX",
                    LogLevel.ERROR,
                    { "$message - $vehicleIdentifier" },
                    error,
                    correctedClassFromThisDoNotUse(),
                    Thread.currentThread().name
                )
            )
        }

    }

    /**
     * Covers all nine addresses in both directions. Incoming phone-direction addresses are still
     * matched by handleMessage, which warns about them and reports them as handled.
     */
    override val addresses: List<Address> = listOf(
        staticInformationRequest,
        linkParameterResponse,
        smartphoneInformationResponse,
        beaconGetRequest,
        beaconUpdateRequest,
        staticInformationResponse,
        linkParameterRequest,
        smartphoneInformationRequest,
        beaconResponse,
    )

    override val globalServiceID: GlobalServiceID = globalServiceId
    /**
     * Starts false, so link parameter and beacon responses arriving before a successful version
     * exchange are dropped with a warning. Only a matching version sets it and only a mismatching
     * one clears it. AtomicBoolean makes a set on one thread visible to a get on another.
     */
    private var versionsAreExchangedAndValid = AtomicBoolean(false)

    override fun handleMessage(
        rawAddress: Long,
        rawPriority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray
    ): Boolean {
        // Compares the raw Long with each address's rawValue. Every known address returns true
        // from inside its branch, even when the message is ignored; only unknown addresses reach
        // the else branch and yield false.
        return when (rawAddress) {
            // Addresses the phone sends itself are not expected to arrive here
            linkParameterRequest.rawValue,
            staticInformationRequest.rawValue,
            smartphoneInformationResponse.rawValue,
            beaconGetRequest.rawValue,
            beaconUpdateRequest.rawValue -> {
                logWarn("GenX", null) {
                    "handleMessage(): Message should not be handled by the client, address = " +
                            "${rawAddress.toHexString()} - $vehicleIdentifier"
                }
                // True marks the message as handled even though nothing is done beyond the
                // warning.
                return true
            }

            smartphoneInformationRequest.rawValue -> {
                Logger.log(
                    LogMessage(
                        "GenX",
                        InfoLevel,
                        { "handleMessage(): Received 'smartphoneInformationRequest' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                // Answered immediately with no version check, so the vehicle can request
                // smartphone information before or after the version exchange.
                sendSmartphoneInformationResponse()
                return true
            }

            staticInformationResponse.rawValue -> {
                Logger.log(
                    LogMessage(
                        "GenX",
                        InfoLevel,
                        { "handleMessage(): Received 'staticInformationResponse' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )

                // Yields null when the bytes do not decode to a version. That path only warns and
                // leaves the flag as it was, so an earlier successful exchange stays valid.
                val versionReceived: ProtocolVersion? = data.toProtocolVersion()
                if (versionReceived == null) {
                    logWarn("GenX", null) {
                        "handleMessage(): Version could not be extracted from received bytearray - $vehicleIdentifier"
                    }
                } else if (versionReceived.equals(version)) {
                    // Set before the two sends below, so the responses to those requests already
                    // find the flag true when they arrive.
                    versionsAreExchangedAndValid.set(true)
                    // The request values are fetched from the supplier only now, after the version
                    // is known to match.
                    sendLinkParameterRequest(linkParametersRequest.invoke())
                    sendGetBeacon()
                } else {
                    logWarn("GenX", null) {
                        "handleMessage(): Version did not match, expected = $version, " +
                                "received = $versionReceived - $vehicleIdentifier"
                    }
                    // A mismatch clears a flag set by any earlier match, blocking later link
                    // parameter and beacon responses until a matching version arrives again. The
                    // callback receives the version actually received.
                    versionsAreExchangedAndValid.set(false)
                    onInvalidProtocolVersionDetected.invoke(versionReceived)
                }
                return true
            }

            linkParameterResponse.rawValue -> {
                Logger.log(
                    LogMessage(
                        "GenX",
                        InfoLevel,
                        { "handleMessage(): Received 'linkParameterResponse' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                // Gate on the version exchange: without it, bytes from a vehicle speaking another
                // version would be decoded with this version's layout.
                if (versionsAreExchangedAndValid.get()) {
                    // A null result means the bytes could not be decoded; that case logs them as
                    // hex. A decoded value is logged at DataLevel and then passed to
                    // onLinkParametersReceived.
                    data.toLinkParametersResponseValues()
                        ?.let {
                            Logger.log(
                                LogMessage(
                                    "GenX",
                                    DataLevel,
                                    { "handleMessage(): Received link parameters = $it - $vehicleIdentifier" },
                                    null,
                                    correctedClassFromThisDoNotUse(),
                                    Thread.currentThread().name
                                )
                            )
                            onLinkParametersReceived.invoke(it)
                        } ?: run {
                        logWarn("GenX", null) {
                            "handleMessage(): Cannot decode data to 'LinkParameters', " +
                                    "data = ${data.toHexString(false)} - $vehicleIdentifier"
                        }
                    }
                } else {
                    logWarn("GenX", null) {
                        "handleMessage(): Previous protocol versions did not match " +
                                "-> Ignore 'linkParameterResponse' - $vehicleIdentifier"
                    }
                }
                return true
            }

            // Same pattern as the link parameters branch: log receipt, check the version flag,
            // decode, then forward the result or warn with the raw bytes in hex.
            beaconResponse.rawValue -> {
                Logger.log(
                    LogMessage(
                        "GenX",
                        InfoLevel,
                        { "handleMessage(): Received 'beaconResponse' - $vehicleIdentifier" },
                        null,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
                if (versionsAreExchangedAndValid.get()) {
                    // Decoded beacon information goes to onBeaconReceived, and undecodable data is
                    // only logged. The warning text names the beacon callback rather than
                    // handleMessage.
                    data.toBeaconInformation()
                        ?.let {
                            onBeaconReceived.invoke(it)
                        } ?: run {
                        logWarn("GenX", null) {
                            "onBeaconReceived(): Received 'BeaconConfiguration', " +
                                    "but data could not be decoded: " +
                                    "${data.toHexString(false)} - $vehicleIdentifier"
                        }
                    }
                } else {
                    logWarn("GenX", null) {
                        "handleMessage(): Previous protocol versions did not match " +
                                "-> Ignore 'beaconConfigurationResponse' - $vehicleIdentifier"
                    }
                }
                return true

            }

            else -> false
        }
    }

    /**
     * Called only from the smartphoneInformationRequest branch of handleMessage. It answers on the
     * paired phone-to-vehicle address with the serialized result of smartphoneInformation.
     */
    private fun sendSmartphoneInformationResponse() {
        Logger.log(
            LogMessage(
                "GenX",
                InfoLevel,
                { "sendSmartphoneInformationResponse(): Sending SmartphoneInfo response... - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )

        // The payload is built when this line runs, so a change in the supplier's value between
        // two vehicle requests shows up in the second answer.
        val message = Message(
            address = smartphoneInformationResponse,
            priority = Priority.HIGH,
            requiresQueuing = true,
            data = smartphoneInformation.invoke().toByteArray()
        )

        // The completion callback acts only on a non-null error, which it logs at ErrorLevel.
        // Success is silent and there is no retry, so a failed answer is sent again only if the
        // vehicle asks again.
        sendMessageDispatched.invoke(message) { genXError: GenXError? ->
            genXError?.let {
                Logger.log(
                    LogMessage(
                        "GenX",
                        ErrorLevel,
                        { "sendSmartphoneInformationResponse(): Failed to send SmartphoneInfo response - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
            }
        }
    }

    /**
     * Called by handleMessage right after a version match, and also callable from outside. The
     * vehicle's answer is handled by the beaconResponse branch, which forwards it only while the
     * version flag is set.
     */
    fun sendGetBeacon() {
        Logger.log(
            LogMessage(
                "GenX",
                InfoLevel,
                { "sendGetBeacon() - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )

        // The payload is a fixed single byte, as in sendStaticInformationRequest.
        val message = Message(
            address = beaconGetRequest,
            priority = Priority.HIGH,
            requiresQueuing = true,
            data = byteArrayOf(0x01)
        )

        sendMessageDispatched(message) { e ->
            e?.let {
                Logger.log(
                    LogMessage(
                        "GenX",
                        ErrorLevel,
                        { "sendGetBeacon(): Failed to send message - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
            }
        }
    }

    /**
     * Takes the request values as a parameter. Inside this class it is called only after a version
     * match, with the value just obtained from linkParametersRequest; the reply is handled by the
     * linkParameterResponse branch.
     */
    fun sendLinkParameterRequest(linkParametersRequestValues: LinkParameters.RequestValues) {
        Logger.log(
            LogMessage(
                "GenX",
                InfoLevel,
                { "sendLinkParameterRequest(): Sending LinkParameterRequest = $linkParametersRequestValues - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )
        // The request values are serialized with toByteArray when the message is built, so the
        // bytes reflect the values at the time of this call.
        val message = Message(
            address = linkParameterRequest,
            priority = Priority.HIGH,
            requiresQueuing = true,
            data = linkParametersRequestValues.toByteArray()
        )

        sendMessageDispatched(message) { e ->
            e?.let {
                Logger.log(
                    LogMessage(
                        "GenX",
                        ErrorLevel,
                        { "sendLinkParameterRequest(): Failed to send SmartphoneInfo response - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
            }
        }
    }

    /**
     * Starts the handshake. Its counterpart, staticInformationResponse (same function id 0, other
     * direction), is the branch that checks the protocol version and triggers the follow-up
     * requests. It does not reset the version flag, so an earlier result stays in effect until the
     * new response arrives.
     */
    fun sendStaticInformationRequest() {
        Logger.log(
            LogMessage(
                "GenX",
                InfoLevel,
                { "sendStaticInformationRequest() - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )

        // Uses the same fixed single-byte payload as sendGetBeacon, with HIGH priority and queuing
        // like every send here.
        val message = Message(
            address = staticInformationRequest,
            priority = Priority.HIGH,
            requiresQueuing = true,
            data = byteArrayOf(0x01)
        )

        sendMessageDispatched.invoke(message) { e ->
            e?.let {
                Logger.log(
                    LogMessage(
                        "GenX",
                        ErrorLevel,
                        { "sendStaticInformationRequest(): Failed to send message - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
            }
        }
    }

    /**
     * Sends regardless of the version flag; only incoming responses are gated by it. The
     * vehicle-to-phone side has no address with function id 4, so no reply to this update is
     * matched by handleMessage.
     */
    fun sendUpdateBeacon(beaconInformation: BeaconInformation) {
        Logger.log(
            LogMessage(
                "GenX",
                InfoLevel,
                { "sendUpdateBeacon(): send $beaconInformation - $vehicleIdentifier" },
                null,
                correctedClassFromThisDoNotUse(),
                Thread.currentThread().name
            )
        )

        // The beacon information is serialized with toByteArray when the message is built.
        val message = Message(
            address = beaconUpdateRequest,
            priority = Priority.HIGH,
            requiresQueuing = true,
            data = beaconInformation.toByteArray()
        )

        // As with the other sends, only a non-null error is acted on: it is logged at ErrorLevel
        // with the vehicle identifier, with no retry and no callback to the caller.
        sendMessageDispatched.invoke(message) { e ->
            e?.let {
                Logger.log(
                    LogMessage(
                        "GenX",
                        ErrorLevel,
                        { "sendUpdateBeacon(): Failed to send message - $vehicleIdentifier" },
                        it,
                        correctedClassFromThisDoNotUse(),
                        Thread.currentThread().name
                    )
                )
            }
        }
    }

}
