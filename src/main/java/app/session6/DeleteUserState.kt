/*
 * Holds the delete-user screen state: an optional error, an optional listener set, dialog
 * visibility and a deleting flag.
 */
package app.session6

import app.state5.ErrorInfo
import app.state5.Listener
import app.util.listener.ListenerSet

internal data class DeleteUserState(
    val error: ErrorInfo?,
    val userState: ListenerSet?,
    val showDeleteUserDialog: Boolean,
    val isUserDeleting: Boolean,
) : Listener {

    /**
     * Set when the instance is built, and copy() builds a new instance, so this stays in step with
     * userState.
     */
    val hasNoUser = userState == null
}
