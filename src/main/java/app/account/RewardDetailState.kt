/*
 * Immutable reward detail state with name, description, an optional image URL and point cost,
 * printed as State.
 */
package app.account

import app.state5.Listener
import java.net.URL

data class RewardDetailState(
    val rewardName: String,
    val description: String,
    val imageUrl: URL?,
    val points: Int
) : Listener {

    override fun toString(): String =
        "State(rewardName=$rewardName, description=$description, imageUrl=$imageUrl, points=$points)"
}
