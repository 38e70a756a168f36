package app.loyalty

import app.flow3.SuccessResult
import app.session3.ClosingController
import app.session3.ListenerController
import rewards.ActiveReward
import rewards.AvailableReward
import rewards.Profile
import rewards.Rewards

/**
 * Looks up reward items of the member.
 */
class ItemLookup(val repository: ConfigRepository, val account: AccountRepository) {

    /**
     * Keeps the picked reward in the rewards store: from the member profile, the claimed reward
     * with the given id; from the rewards, the available reward with the given unique name (null
     * when it is not loaded there).
     */
    fun findItem(params: ItemParams) {
        val store = repository as ListenerController
        when (params.rewardsTab) {
            RewardsTab.Profile -> store.callback =
                (((account as ClosingController).stateFlow.value as? SuccessResult<*>)?.value as? Profile)
                    ?.activeRewards?.filterIsInstance<ActiveReward>()?.firstOrNull { it.id == params.userId }
            RewardsTab.Rewards -> store.listener =
                ((store.stateFlow.value as? SuccessResult<*>)?.value as? Rewards)
                    ?.availableRewards?.filterIsInstance<AvailableReward>()?.firstOrNull { it.name == params.uniqueRewardItemName }
        }
    }
}
