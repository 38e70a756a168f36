/*
 * Immutable state with a reward's name, description and optional image URL but no points.
 */
package app.account

import app.state5.Listener
import java.net.URL

data class UnderstoodState(
    val rewardName: String,
    val description: String,
    val imageUrl: URL?
) : Listener {

    override fun toString(): String =
        "State(rewardName=$rewardName, description=$description, imageUrl=$imageUrl)"
}
