/*
 * Checks settings for the view model's vin at once, without a delay: a pending install or
 * uninstall screen hands over to the delayed poll, any other successful answer dismisses, and a
 * failure becomes an error state on uiState.
 */
package app.jaltevel

import app.lanvezo.model.LanveZoOverviewGetResponse
import app.lanvezo.model.ScreenToShow
import state.emitState
import ui.loadingcontent.fromThrowable

internal class NavigationActionLambda(
  private val viewModel: JalteVel
) {
  internal suspend operator fun invoke() {
    val result = viewModel.settingsSource(viewModel.vin)
    if (!result.isFailure) {
      val response = result.getOrNull() as LanveZoOverviewGetResponse?
      when (response?.screenToShow) {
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
