/*
 * Holds a consent flag and link; toString prints them as State(...).
 */
package app.consent2

import app.state5.Listener

data class ConsentLinkState(
    val isConsented: Boolean,
    val link: String
) : Listener {

    override fun toString(): String = "State(isConsented=$isConsented, link=$link)"
}
