/*
 * Immutable listener state carrying an optional badge and whether one is present.
 */
package app.parking3

import app.state5.Listener

data class BadgeState(
    val badge: String?
) : Listener {
    val hasBadge: Boolean = badge != null

    override fun toString(): String = "State(badge=$badge)"
}
