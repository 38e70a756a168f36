/*
 * Looks up a reward by key, then calls toFlow on the coordinator's reloadFlow, in that order.
 */
package app.account

import app.action3.toFlow

internal suspend fun reloadRoutine(coordinator: MainViewModel, key: String) {
    coordinator.rewardLookup.findReward(key)
    coordinator.reloadFlow.toFlow()
}
