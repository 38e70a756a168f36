/*
 * Loads the item for the view model's cpoiId and records progress in the view model's state. The
 * state is set to Loading first, then to Success with the loaded value or to Failure with the
 * error.
 */
package app.dalmeto.presentation

import kotlinx.coroutines.flow.update
import ui.loadingcontent.LoadingContentState

internal class LoadCpoiSuspend(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // update swaps the value atomically and retries if another write happened meanwhile, so
        // fields other than those copied are kept.
        viewModel.state.update {
            it.copy(
                cpoiDataState = LoadingContentState.Loading,
            )
        }

        viewModel.getCpoi(viewModel.cpoiId)
            .onSuccess { cpoi ->
                viewModel.state.update {
                    it.copy(
                        cpoi = cpoi,
                        cpoiDataState = LoadingContentState.Success(Unit),
                    )
                }
            }
            .onFailure { throwable ->
                viewModel.state.update {
                    // cpoi is not touched on failure, so a value loaded earlier stays in the
                    // state.
                    it.copy(
                        cpoiDataState = LoadingContentState.Failure(throwable),
                    )
                }
            }
    }
}
