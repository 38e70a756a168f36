/*
 * Holds the vin, the settings loader and the dismiss callback that the navigation lambdas read,
 * and starts the first delayed poll on construction.
 */
package app.jaltevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.PaymentFunctionReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tordelin.connection.ActionTask
import ui.loadingcontent.LoadingContentState

internal class JalteVel(
  internal val vin: String,
  internal val settingsSource: suspend (String) -> Result<*>,
  internal val onDismiss: () -> Any?
) : ViewModel() {

  internal val uiState = MutableStateFlow(LoadingContentState(Unit))
  val uiStateFlow = uiState

  init {
    launchDelayedNavigation()
  }

  /**
   * Each call starts a coroutine in viewModelScope, so polling stops when the view model is
   * cleared.
   */
  internal fun launchDelayedNavigation() {
    viewModelScope.launch {
      DelayedNavigationLambda(this@JalteVel)()
    }
  }
}
