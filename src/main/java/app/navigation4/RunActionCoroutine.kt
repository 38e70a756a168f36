/*
 * Runs a short-length request on the repository with the snackbar state's message and action, then
 * picks a callback from the result.
 */
package app.navigation4

import app.checkout2.SnackBarState
import app.privorio.detail.ActionRepository
import app.privorio.detail.ActionResult
import app.privorio.detail.RequestLength
import app.privorio.detail.execute

public class RunActionCoroutine(
    public val scope: ActionRepository,
    public val manager: SnackBarState,
    public val stateHolder: () -> Unit,
    public val action: () -> Unit,
) {
    public suspend operator fun invoke() {
        val result = scope.execute(manager.message, manager.action, RequestLength.Short)
        // Failure calls action and Success calls stateHolder.
        when (result) {
            ActionResult.Failure -> action.invoke()
            ActionResult.Success -> stateHolder.invoke()
        }
    }
}
