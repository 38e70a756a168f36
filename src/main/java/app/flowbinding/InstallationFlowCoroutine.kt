/*
 * Runs the installation as a suspend block: it sets the state to loading, calls startInstallation,
 * and then on success navigates to the installation screen or on failure turns the error into
 * error content in the state.
 */
package app.flowbinding

import app.lanvezo.overview2.TariffDetails
import app.uistate.ContentState
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import app.util.UrlBuilder
import kotlinx.coroutines.CoroutineScope

class InstallationFlowCoroutine(
    val viewModel: InstallationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = ContentState(LoadingContentState)
        viewModel.startInstallation()
            .onSuccess { viewModel.onNavigate(TariffDetails.ShowInstallationScreen) }
            .onFailure { error ->
                UrlBuilder.applyError(ErrorUiStateContent.fromThrowable(error), viewModel.state, null)
            }
    }
}
