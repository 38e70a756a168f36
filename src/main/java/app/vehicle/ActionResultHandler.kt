/*
 * Maps the outcome of a view-mode load onto the device security screen state, reading the access
 * permission first so both branches set the unlock confirmation from it. An error falls back to
 * the Active mode with the AC option reset. A success stores the loaded mode and runs the
 * active-mode jobs only when that mode is Active.
 */
package app.vehicle

import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.settings8.ViewMode
import app.vehicle.status.isAccessAllowed
import kotlinx.coroutines.coroutineScope

class ActionResultHandler(
    private val viewModel: DeviceSecurityViewModel
) {
    suspend fun handle(result: Result<ViewMode>) {
        val isAccessAllowed = viewModel.permissionsSource.load().isAccessAllowed()
        when (result) {
            is ErrorResult -> {
                viewModel.currentState = viewModel.currentState.copy(
                    shouldShowSimpleAcIcon = false,
                    contentViewMode = ViewMode.Active,
                    showAcOption = AcOption.Unknown,
                    showUnlockConfirmation = isAccessAllowed
                )
            }

            is SuccessResult -> {
                val contentViewMode = result.value
                viewModel.currentState = viewModel.currentState.copy(
                    contentViewMode = contentViewMode,
                    showUnlockConfirmation = isAccessAllowed
                )
                when (contentViewMode) {
                    // coroutineScope makes handle suspend until every child launched in this scope
                    // by launchActiveModeJobs has finished.
                    ViewMode.Active -> coroutineScope { viewModel.launchActiveModeJobs(this) }
                    else -> viewModel.currentState = viewModel.currentState.copy(
                        shouldShowSimpleAcIcon = false
                    )
                }
            }
        }
    }
}
