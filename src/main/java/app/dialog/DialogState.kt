/*
 * Holds the dialog's visibility and its link; toString prints it under the name State.
 */
package app.dialog

import app.state5.Listener

data class DialogState(
    val isDialogVisible: Boolean = false,
    val link: String = "",
) : Listener {
    override fun toString(): String = "State(isDialogVisible=$isDialogVisible, link=$link)"
}
