/*
 * Enrolls a user into the loyalty program through an API client obtained from service.credentials.
 * No member id is passed, only the enrollment's referral code wrapped in the API DTO.
 */
package app.session3

import cz.prinenix.api.bff_loyalty_program.v2.MemberEnrollmentRequestDto
import rewards.MemberEnrollmentRequest

internal class EnrollMemberCall(
    private val service: SessionConfig,
    private val enrollment: MemberEnrollmentRequest,
) {
    suspend operator fun invoke() =
        service.credentials.loadNext<cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi>().enrollUserIntoLoyaltyProgram(
            memberEnrollmentRequestDto = MemberEnrollmentRequestDto(
                enrollmentReferralCode = enrollment.enrollmentReferralCode,
            ),
        )
}
