/*
 * Holds a nullable EVSE id and icon, and toString prints both.
 */
package app.charging4

import app.state5.Listener

data class EvseIconState(
    val evseId: String?,
    val icon: Int?
) : Listener {
    override fun toString(): String = "State(evseId=$evseId, icon=$icon)"
}
