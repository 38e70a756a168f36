/*
 * Collects UI events from the rewards filter into a RewardsEventHandler, passing 0.
 */
package app.account

import app.action3.toFlow

class MemberFlowCollector(
    private val viewModel: BadgeScreenViewModel,
) {
    suspend fun run() {
        viewModel.rewardsFilter.toFlow<app.flow3.UiEvent<*>>().collect(RewardsEventHandler(viewModel, 0))
    }
}
