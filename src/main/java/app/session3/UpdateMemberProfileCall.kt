/*
 * Patches one member's loyalty profile through an API client obtained from service.credentials on
 * each call.
 */
package app.session3

import cz.prinenix.api.bff_loyalty_program.v2.MemberProfilePatchDto
import rewards.MemberProfilePatch

internal class UpdateMemberProfileCall(
    private val service: SessionConfig,
    private val memberId: String,
    private val patch: MemberProfilePatch,
) {
    /**
     * The patch DTO is built with only the badge-enrollment flag, taken from
     * patch.isEnrolledToLoyaltyBadges.
     */
    suspend operator fun invoke() =
        service.credentials.loadNext<cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi>().updateLoyaltyMemberProfile(
            id = memberId,
            memberProfilePatchDto = MemberProfilePatchDto(
                enrolledToLoyaltyBadges = patch.isEnrolledToLoyaltyBadges,
            ),
        )
}
