/*
 * Observes the LoyaltyProgram consent; EventCollector with kind 1 puts its title and body into the
 * state.
 */
package app.account

import app.consent.ConsentType

class ObserveTransactionsLambda(
    private val viewModel: LoyaltyViewModel,
) {

    suspend fun run() {
        viewModel.consentUpdater.observeConsent(ConsentType.LoyaltyProgram)
            .collect(EventCollector(viewModel, 1))
    }
}
