/*
 * Maps each UiEvent from the start flow onto VentilationViewModel's state. An error builds the
 * error state, and Loading resets the state. A success either runs the active-mode loader or
 * records the received view mode.
 */
package app.flow.map

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.ui9.errorState
import app.settings8.ViewMode
import kotlinx.coroutines.coroutineScope

class ControlEventHandler(private val viewModel: VentilationViewModel) {
    suspend fun handle(event: UiEvent<*>) {
        when (event) {
            is ErrorResult -> {
                viewModel.setState(errorState(viewModel.getState(), viewModel.stringResource))
            }
            Loading -> {
                // Rebuilding from defaults sets isLoading to true again; only the two
                // silent-loading flags carry over.
                viewModel.setState(
                    ControlState(
                        isNotifySilentLoading = viewModel.getState().isNotifySilentLoading,
                        isSilentLoading = viewModel.getState().isSilentLoading
                    )
                )
            }
            is SuccessResult -> {
                val viewMode = event.value as ViewMode
                when (viewMode) {
                    // coroutineScope suspends until ActiveModeLoader and its children finish, so a
                    // newer event waits or cancels it.
                    ViewMode.Active -> coroutineScope(ActiveModeLoader(viewModel))
                    else -> viewModel.setState(viewModel.getState().copy(viewMode = viewMode, isLoading = false))
                }
            }
        }
    }
}
