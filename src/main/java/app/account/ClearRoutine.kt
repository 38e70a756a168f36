package app.account

import app.action3.FlowHelper
import app.loyalty.ItemParams
import app.loyalty.RewardsTab

/**
 * The key is treated as an item name on the Rewards tab.
 */
private suspend fun clearRoutine(coordinator: RewardsCoordinator, key: String) {
    coordinator.itemLookup.findItem(
        ItemParams(
            uniqueRewardItemName = key,
            rewardsTab = RewardsTab.Rewards,
        )
    )
    coordinator.rewardsFlow.toFlow()
}
