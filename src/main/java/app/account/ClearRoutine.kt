/*
 * Looks up a reward item by key on the Rewards tab, then calls toFlow on the coordinator's
 * rewardsFlow, in that order. Neither result is returned.
 */
package app.account

import app.action3.toFlow
import app.loyalty.ItemParams
import app.loyalty.RewardsTab

internal suspend fun clearRoutine(coordinator: MainViewModel, key: String) {
    coordinator.itemLookup.findItem(
        ItemParams(
            uniqueRewardItemName = key,
            rewardsTab = RewardsTab.Rewards,
        )
    )
    coordinator.rewardsFlow.toFlow()
}
