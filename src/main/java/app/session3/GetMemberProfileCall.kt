/*
 * Fetches one member's loyalty profile using an API client obtained from service.credentials on
 * each call.
 */
package app.session3

internal class GetMemberProfileCall(
    private val service: SessionConfig,
    private val memberId: String,
) {
    suspend operator fun invoke() =
        service.credentials.loadNext<cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi>().getLoyaltyMemberProfile(memberId)
}
