/*
 * Fetches a member's loyalty challenges, passing the filter string to the API unchanged, with a
 * client obtained from service.credentials.
 */
package app.session3

internal class GetMemberChallengesCall(
    private val service: SessionConfig,
    private val memberId: String,
    private val filter: String,
) {
    suspend operator fun invoke() =
        service.credentials.loadNext<cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi>().getLoyaltyMemberChallenges(memberId, filter)
}
