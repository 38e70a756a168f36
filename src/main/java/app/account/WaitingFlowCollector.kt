/*
 * Collects UI events from rewardsPrefs into a RewardsEventHandler, passing 1.
 */
package app.account

import app.action3.toFlow

class WaitingFlowCollector(
    private val viewModel: BadgeScreenViewModel,
) {
    suspend fun run() {
        viewModel.rewardsPrefs
            .toFlow<app.flow3.UiEvent<*>>()
            .collect(RewardsEventHandler(viewModel, 1))
    }
}
