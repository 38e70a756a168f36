/*
 * Holds a title, description and primary button label; toString prints them under the label State.
 */
package app.status.ui

import app.state5.Listener

data class SuccessState(
    val title: String,
    val description: String,
    val primaryButtonTitle: String,
) : Listener {
    override fun toString(): String =
        "State(title=$title, description=$description, primaryButtonTitle=$primaryButtonTitle)"
}
