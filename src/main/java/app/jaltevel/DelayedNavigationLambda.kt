/*
 * Polls settings after a fifteen-second delay: a pending install or uninstall screen relaunches
 * the delay through the view model, any other successful answer dismisses, and a failure is pushed
 * to uiState as an error state.
 */
package app.jaltevel

import app.lanvezo.model.ScreenToShow
import kotlin.time.Duration.Companion.seconds
import app.lanvezo.model.LanveZoOverviewGetResponse
import kotlinx.coroutines.delay
import state.emitState
import ui.loadingcontent.fromThrowable

internal class DelayedNavigationLambda(
  private val viewModel: JalteVel
) {
  internal suspend operator fun invoke() {
    delay(15.seconds)
    val result = viewModel.settingsSource(viewModel.vin)
    if (!result.isFailure) {
      // A null payload also reaches the dismiss branch.
      val response = result.getOrNull() as LanveZoOverviewGetResponse?
      when (response?.screenToShow) {
        // Keep polling while the installation or uninstallation screen is still pending
        ScreenToShow.ShowInstallationScreen,
        ScreenToShow.ShowUninstallationScreen -> {
          viewModel.launchDelayedNavigation()
        }
        else -> {
          viewModel.onDismiss()
        }
      }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
      emitState(error.fromThrowable(), viewModel.uiState, null)
    }
  }
}
