/*
 * Handles the answer to a deletion confirmation. Kind 0 launches the deletion request in the view
 * model's scope, and any other kind dispatches a cancellation error to the session.
 */
package account

import account.profile.AuthenticationDeletionRequest
import account.profile.PairingViewModel
import app.error4.MessageException
import app.flow3.ErrorResult
import app.state5.BaseState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConfirmDeletionHandler(
    private val self: PairingViewModel,
    private val kind: Int,
) : (BaseState) -> Unit {
    override fun invoke(baseState: BaseState) {
        val account = self
        val position = kind
        // The BaseState argument is not used; only the kind fixed at construction picks the
        // branch.
        when (position) {
            0 -> account.viewModelScope.launch(block = AuthenticationDeletionRequest(account))
            else -> account.session.dispatch(
                ErrorResult(MessageException("User canceled deletion")),
            )
        }
    }
}
