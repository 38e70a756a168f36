/*
 * Immutable banner title and subtitle state, whose toString prints it under the name State.
 */
package parking

import app.state5.Listener

data class BannerState(
    val title: String,
    val subtitle: String,
    val largeTitle: Boolean,
) : Listener {
    override fun toString(): String = "State(title=$title, subtitle=$subtitle, largeTitle=$largeTitle)"
}
