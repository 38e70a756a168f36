/*
 * Looks up a reward by key, then calls toFlow on the coordinator's navigationFlow, in that order.
 */
package app.account

import app.action3.toFlow

internal suspend fun navigateRoutine(
    coordinator: MainViewModel,
    key: String,
) {
    coordinator.rewardLookup.findReward(key)
    coordinator.navigationFlow.toFlow()
}
