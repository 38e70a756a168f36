/*
 * Writes the navigator's flag into isNotifySilentLoading and, only when that flag is true, copies
 * each tracker value into isSilentLoading.
 */
package app.dashboard

import usecase.observe
import kotlinx.coroutines.CoroutineScope

internal class AdBlueWarningObserver(
    private val viewModel: PickerInitViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val toolbarState = viewModel.navigator.execute(Unit)
        viewModel.updateState(viewModel.state.copy(isNotifySilentLoading = toolbarState))
        if (toolbarState) {
            // Collecting keeps invoke suspended until the tracker flow completes.
            viewModel.tracker.observe().collect { loading ->
                viewModel.updateState(viewModel.state.copy(isSilentLoading = loading))
            }
        }
    }
}
