/*
 * Links screen state: a loading flag and the links, printed as "State".
 */
package app.charging4

import app.state5.Listener

data class LinksState(
    val isLoading: Boolean,
    val links: List<Link2>
) : Listener {
    override fun toString(): String = "State(isLoading=$isLoading, links=$links)"
}
