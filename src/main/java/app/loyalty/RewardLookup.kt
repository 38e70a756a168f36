package app.loyalty

import app.flow3.SuccessResult
import app.session3.ListenerController
import rewards.ActiveReward
import rewards.AvailableReward
import rewards.Rewards

/**
 * Looks up rewards in the rewards store.
 */
class RewardLookup(val repository: ConfigRepository) {

    /**
     * Keeps the loaded reward with the given id as the picked one: a claimed reward as the picked
     * claimed reward, an available one as the picked available reward.
     */
    fun findReward(id: String) {
        val store = repository as ListenerController
        val rewards = (store.stateFlow.value as? SuccessResult<*>)?.value as? Rewards ?: return
        rewards.activeRewards.filterIsInstance<ActiveReward>().firstOrNull { it.id == id }?.let { store.callback = it }
        rewards.availableRewards.filterIsInstance<AvailableReward>().firstOrNull { it.id == id }?.let { store.listener = it }
    }
}
