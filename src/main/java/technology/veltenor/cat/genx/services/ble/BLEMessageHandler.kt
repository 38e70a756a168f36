/*
 * Serves the BLE global service for one vehicle: it claims four addresses, two in each direction,
 * and reacts to the two that arrive from the vehicle. A link parameter response is decoded and
 * passed to onLinkParametersReceived. A smartphone information request is answered at once with a
 * response built from deviceInformation. All outgoing messages, including the request started by
 * sendLinkParameterRequest, go through sendMessageDispatched, whose completion callback only logs
 * failures.
 */
package technology.veltenor.cat.genx.services.ble

import hex.toHexString
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.AddressDirection
import technology.veltenor.cat.genx.protocol.GlobalServiceID
import technology.veltenor.cat.genx.protocol.InternalC2PMessageHandler
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.protocol.Priority
import technology.veltenor.cat.genx.protocol.data.LinkParameters
import technology.veltenor.cat.genx.protocol.data.SmartphoneInformationResponse
import technology.veltenor.cat.genx.protocol.data.toByteArray
import technology.veltenor.cat.genx.protocol.data.toLinkParametersResponseValues
import technology.veltenor.cat.genx.protocol.toHexString
import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn

/**
 * deviceInformation is called anew for each response, so it supplies the values current at send
 * time, and vehicleIdentifier only labels log lines.
 */
internal class BLEMessageHandler(
    val deviceInformation: () -> SmartphoneInformationResponse,
    val vehicleIdentifier: Vehicle.Identifier,
    val sendMessageDispatched: (Message, (GenXError?) -> Unit) -> Unit,
    val onLinkParametersReceived: (LinkParameters.ResponseValues) -> Unit,
) : InternalC2PMessageHandler() {

    companion object {
        // 0x42, 0x4C, 0x45 spell "BLE" in ASCII
        val globalServiceId = GlobalServiceID(0x42u, 0x4Cu, 0x45u)
        /**
         * Each request/response pair shares a sub-address, 0x00 for link parameters and 0x01 for
         * smartphone information, and differs only in direction.
         */
        internal val linkParameterRequest = Address(globalServiceId, 0x00u, AddressDirection.PhoneToVehicle)
        internal val smartphoneInformationResponse = Address(globalServiceId, 0x01u, AddressDirection.PhoneToVehicle)
        internal val linkParameterResponse = Address(globalServiceId, 0x00u, AddressDirection.VehicleToPhone)
        internal val smartphoneInformationRequest = Address(globalServiceId, 0x01u, AddressDirection.VehicleToPhone)
    }

    override val globalServiceID = globalServiceId

    /**
     * Lists all four addresses, including the two this client only sends.
     */
    override val addresses = listOf(
        linkParameterRequest,
        linkParameterResponse,
        smartphoneInformationRequest,
        smartphoneInformationResponse
    )

    /**
     * Returns true for any of the four addresses, even when decoding fails or the message is only
     * logged as unexpected, and false for every other address.
     */
    override fun handleMessage(
        rawAddress: Long,
        rawPriority: Byte,
        requiresQueuing: Boolean,
        data: ByteArray
    ): Boolean {
        var didHandleMessage = true

        when (rawAddress) {
            linkParameterResponse.rawValue -> {
                logDebug("GenX") { "handleMessage(): Received 'linkParameterResponse' - $vehicleIdentifier" }

                // A null result means the data could not be decoded: it is logged in hex and
                // dropped without calling onLinkParametersReceived.
                val linkParametersResponseValues = data.toLinkParametersResponseValues()

                if (linkParametersResponseValues != null) {
                    logInfo("GenX") {
                        "handleMessage(): Received link parameters = $linkParametersResponseValues - $vehicleIdentifier"
                    }
                    onLinkParametersReceived(linkParametersResponseValues)
                } else {
                    logWarn("GenX", null) {
                        "handleMessage(): Cannot decode data to 'LinkParameters', data = " +
                                "${data.toHexString(false)} - $vehicleIdentifier"
                    }
                }
            }
            // Every request, including a repeated one, triggers a new response.
            smartphoneInformationRequest.rawValue -> {
                logDebug("GenX") { "handleMessage(): Received 'smartphoneInformationRequest' - $vehicleIdentifier" }
                sendSmartphoneInformationResponse()
            }
            // These addresses point from phone to vehicle, so receiving one is only logged, yet it
            // still counts as handled.
            linkParameterRequest.rawValue,
            smartphoneInformationResponse.rawValue -> logWarn("GenX", null) {
                "handleMessage(): Message should not be handled by the client, address = " +
                        "${rawAddress.toHexString()} - $vehicleIdentifier"
            }
            else -> didHandleMessage = false
        }

        return didHandleMessage
    }

    /**
     * Serializes the request values and sends them at low priority, and a failure is only logged,
     * never reported to the caller.
     */
    fun sendLinkParameterRequest(linkParametersRequestValues: LinkParameters.RequestValues) {
        logDebug("GenX") {
            "sendLinkParameterRequest(): Sending LinkParameterRequest = $linkParametersRequestValues - $vehicleIdentifier"
        }

        sendMessageDispatched(
            Message(
                linkParameterRequest,
                Priority.LOW,
                true,
                linkParametersRequestValues.toByteArray(),
            )
        ) { error ->
            if (error != null) {
                logError("GenX", error) {
                    "sendLinkParameterRequest(): Failed to send SmartphoneInfo response - $vehicleIdentifier"
                }
            }
        }
    }

    private fun sendSmartphoneInformationResponse() {
        logDebug("GenX") { "sendSmartphoneInformationResponse(): Sending SmartphoneInfo response... - $vehicleIdentifier" }

        // The payload comes from toByteArray in the data package: six zero-terminated fields.
        sendMessageDispatched(
            Message(
                smartphoneInformationResponse,
                Priority.LOW,
                true,
                deviceInformation()
                    .toByteArray()
            )
        ) { error ->
            if (error != null) {
                logError("GenX", error) {
                    "sendSmartphoneInformationResponse(): Failed to send SmartphoneInfo response - $vehicleIdentifier"
                }
            }
        }
    }
}
