package app.account

import app.action3.FlowHelper

internal class ChallengesCollector(
    private val viewModel: BadgeDataViewModel,
) {

    suspend fun run() {
        // Index 1 routes the collected values into the challenges branch of StateCollector.
        FlowHelper.get(viewModel.dataTracker).collect(StateCollector(viewModel, 1))
    }
}
