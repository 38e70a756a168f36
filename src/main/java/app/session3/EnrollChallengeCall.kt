/*
 * Enrolls a member into one loyalty challenge through an API client obtained from
 * service.credentials, passing the member id and the challenge id.
 */
package app.session3

import cz.prinenix.api.bff_loyalty_program.v2.ChallengeEnrollmentRequestDto

internal class EnrollChallengeCall(
    private val service: SessionConfig,
    private val memberId: String,
    private val challengeId: String,
    private val challengeCode: String,
) {
    /**
     * The challengeCode is sent as the DTO's vin field, not as an id.
     */
    suspend operator fun invoke() =
        service.credentials.loadNext<cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi>().enrollUserIntoLoyaltyChallenge(
            id = memberId,
            challengeId = challengeId,
            challengeEnrollmentRequestDto = ChallengeEnrollmentRequestDto(
                vin = challengeCode,
            ),
        )
}
