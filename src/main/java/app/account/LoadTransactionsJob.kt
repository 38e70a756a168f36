/*
 * Sets isRefreshing on the view model's state, collects the filterMapper flow to completion, then
 * clears the flag.
 */
package app.account

import app.action3.FlowHelper
import app.collect.FlowUtils

private suspend fun loadTransactionsJob(viewModel: BadgeFilterViewModel) {
    viewModel.state = viewModel.state.copy(isRefreshing = true)
    viewModel.filterMapper.toFlow().collect()
    // Runs only after collect returns, so the flag stays true if collection throws or never ends.
    viewModel.state = viewModel.state.copy(isRefreshing = false)
}
