package app.account

import app.action3.FlowHelper

internal class ActiveRewardsCollector(
    private val viewModel: BadgeDataViewModel,
) {

    suspend fun run() {
        // Index 0 routes the collected values into the active-rewards branch of StateCollector.
        FlowHelper.get(viewModel.dataStorage).collect(StateCollector(viewModel, 0))
    }
}
