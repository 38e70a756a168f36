package app.ui.format

import app.account.ActiveRewardState
import app.account.AvailableRewardState
import app.ui10.toOrderModel
import app.ui10.toProgressModel
import rewards.ActiveReward
import rewards.AvailableReward

/**
 * The reward lists' item mappers under the names the rewards view models call: an active reward
 * of the rewards API as its card's state ([toOrderModel]), a reward of the catalogue with the
 * member's point balance ([toProgressModel]). The lists hold their items untyped, so each item is
 * taken as the reward it is.
 */
fun toRewardItem(reward: Any): ActiveRewardState = (reward as ActiveReward).toOrderModel()

fun toCatalogItem(reward: Any, pointBalance: Int): AvailableRewardState =
    (reward as AvailableReward).toProgressModel(pointBalance)
