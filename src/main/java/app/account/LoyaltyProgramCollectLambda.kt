/*
 * Collects the LoyaltyProgram consent flow from screenTheme and passes each value to a
 * RewardsEventHandler for the badge screen, with code 2.
 */
package app.account

import app.consent.ConsentType

class LoyaltyProgramCollectLambda(
    private val viewModel: BadgeScreenViewModel
) {
    suspend fun invoke() {
        viewModel.screenTheme.consentFlow(
            type = ConsentType.LoyaltyProgram
        ).collect(
            collector = RewardsEventHandler(viewModel, 2)
        )
    }
}
