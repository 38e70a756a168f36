package app.privorio.session

import app.payment.PaymentFunctionReference
import app.state.emitTo
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult

/**
 * Shows the loading state, runs the owner's action and then either navigates to the
 * uninstallation screen or shows the error.
 */
class UninstallationFlowLambda(
    private val owner: BraveLinViewModel,
) {
    suspend fun run() {
        val state = owner.state
        // The loading state is set before the fetch so the screen shows progress while the action
        // runs.
        state.value = LoadingContentState(ErrorUiStateContent)
        val outcome = owner.fetch()
        val error = outcome.exceptionOrNull()
        // Navigation happens only when the outcome holds no exception; any failure is shown as an
        // error state instead.
        if (error != null) {
            PaymentResult.toErrorState(error).emitTo(state, null)
        } else {
            owner.onNavigate(PaymentFunctionReference.ShowUninstallationScreen)
        }
    }
}
