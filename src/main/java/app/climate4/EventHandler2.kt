/*
 * Turns each result event of the air-conditioning capability flow into a HeaterState update on the
 * garage view model. An error resets the tile to default strings, and loading keeps only the two
 * silent-loading flags. A success with the Active view mode starts the collectors, and any other
 * view mode disables the switch and records that mode.
 */
package app.climate4

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.withDefaultStrings
import app.settings8.ViewMode
import kotlinx.coroutines.coroutineScope

class EventHandler2(private val viewModel: GarageViewModel) {
    /** A value of the combined capability flow, which is always the feature's result event. */
    suspend fun handle(event: Any?) = handle(event as UiEvent<*>)

    suspend fun handle(event: UiEvent<*>) {
        if (event is ErrorResult) {
            viewModel.setState(withDefaultStrings(viewModel.state as HeaterState, viewModel.stringResource))
        } else if (event == Loading) {
            val state = viewModel.state as HeaterState
            viewModel.setState(HeaterState(isNotifySilentLoading = state.isNotifySilentLoading, isSilentLoading = state.isSilentLoading))
        } else {
            if (event !is SuccessResult<*>) {
                // Any UiEvent other than error, loading or success ends here, as an exhaustive
                // when would.
                throw NoWhenBranchMatchedException()
            }
            if (event.value == ViewMode.Active) {
                // Runs StartCollectorsAction inside coroutineScope, so handle suspends until that
                // block and its child coroutines finish.
                coroutineScope(StartCollectorsAction(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            } else {
                val state = viewModel.state as HeaterState
                viewModel.setState(state.copy(isSwitchEnabled = false, viewMode = event.value as ViewMode))
            }
        }
    }
}
