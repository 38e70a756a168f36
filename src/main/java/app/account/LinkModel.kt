/*
 * Screen state holding one optional reward state, printed under the label State.
 */
package app.account

import app.state5.Listener

data class LinkModel(val rewardState: AvailableRewardState?) : Listener {
    override fun toString() = "State(rewardState=$rewardState)"
}
