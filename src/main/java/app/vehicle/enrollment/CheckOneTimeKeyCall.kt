/*
 * Sends one one-time-key check through owner's enrollmentApi, passing vin and authCode directly
 * and otp inside CheckOneTimeKeyRequestDto.
 */
package app.vehicle.enrollment

import cz.prinenix.api.vas.CheckOneTimeKeyRequestDto

internal class CheckOneTimeKeyCall(
    private val owner: EnrollmentServices,
    private val vin: String,
    private val authCode: String,
    private val otp: String
) {
    suspend fun invoke() = owner.enrollmentApi.checkOneTimeKeyRequest(
        vin,
        authCode,
        CheckOneTimeKeyRequestDto(otp)
    )
}
