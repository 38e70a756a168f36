package app.account

import app.action3.FlowHelper

/**
 * The key goes only to findReward; reloadFlow does not receive it.
 */
private suspend fun reloadRoutine(coordinator: RewardsCoordinator, key: String) {
    coordinator.rewardLookup.findReward(key)
    coordinator.reloadFlow.toFlow()
}
