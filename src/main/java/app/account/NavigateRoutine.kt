package app.account

import app.action3.FlowHelper

/**
 * Same lookup as reloadRoutine; only the flow taken afterwards differs.
 */
private suspend fun navigateRoutine(
    coordinator: RewardsCoordinator,
    key: String,
) {
    coordinator.rewardLookup.findReward(key)
    coordinator.navigationFlow.toFlow()
}
