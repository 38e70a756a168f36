/*
 * Updates the LoyaltyProgram consent to true and hands each resulting event to EventCollector with
 * kind 0.
 */
package app.account

import app.consent.ConsentType

class ObserveLoyaltyLambda(
    private val viewModel: LoyaltyViewModel,
) {

    suspend fun run() {
        viewModel.providerForwarder.updateConsent(ConsentType.LoyaltyProgram, true).collect(
            EventCollector(viewModel, 0)
        )
    }
}
