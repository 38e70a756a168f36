/*
 * Requests a session for a vehicle through owner's sessionApi, sending the PIN with a fixed
 * request type and fixed return URLs for success, cancel and QR.
 */
package app.vehicle.enrollment

import cz.prinenix.api.vas.SessionRequestDto

internal class CreateSessionCall(
    private val owner: EnrollmentServices,
    private val vin: String,
    private val pin: String
) {
    /**
     * Each invoke builds a fresh request, and only vin and pin vary between instances.
     */
    suspend fun invoke() = owner.sessionApi.createSessionRequest(
        vin,
        SessionRequestDto(
            returnUrlQr = "vehicleapp://redirect/enrollment/vas/qr",
            pin = pin,
            sessionRequestType = "VW_PE_VE_1",
            returnUrl = "vehicleapp://redirect/enrollment/vas/success",
            returnUrlCancel = "vehicleapp://redirect/enrollment/vas/cancel"
        )
    )
}
