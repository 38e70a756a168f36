/*
 * Screen state holding only a list of challenge items, printed as State.
 */
package app.account

import app.state5.Listener

data class ModeState(
    val challenges: List<ChallengeItem>
) : Listener {

    override fun toString(): String = "State(challenges=$challenges)"
}
