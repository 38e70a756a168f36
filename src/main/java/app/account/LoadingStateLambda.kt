/*
 * Marks the badge screen as refreshing, waits through FlowUtils.awaitCompletion for the
 * rewardsRules flow, and then clears the flag.
 */
package app.account

import app.action3.FlowHelper
import app.collect.FlowUtils

class LoadingStateLambda(
    private val viewModel: BadgeScreenViewModel
) {
    suspend fun invoke() {
        val currentState = viewModel.state
        viewModel.setState(currentState.copy(isRefreshing = true))
        FlowUtils.awaitCompletion(FlowHelper.requireValue(viewModel.rewardsRules))
        // State is read again after the wait, so changes made in the meantime are kept; if the
        // wait throws, isRefreshing stays true.
        val currentState2 = viewModel.state
        viewModel.setState(currentState2.copy(isRefreshing = false))
    }
}
