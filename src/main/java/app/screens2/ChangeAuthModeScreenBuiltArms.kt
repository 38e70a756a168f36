@file:JvmName("ChangeAuthModeScreen")

package app.screens2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.actions.ContentLambda
import app.loyalty.ui.MessageState
import app.loyalty.ui.SummaryViewModel
import app.loyalty.ui.onErrorConsumed
import app.loyalty.ui.onGoBack
import app.quaralix.ScreenContentLambda
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import app.ui9.resolveViewModel
import app.ui9.viewModelCreationExtras
import org.koin.compose.currentKoinScope

/*
 * Built arms of ChangeAuthModeScreen.kt (split rule): the route that app.navigation4.ScreenRoute composes
 * (showRoute, with the summary content it shows). The rest of ChangeAuthModeScreen.kt (auth mode form, playback
 * controls, response result) is called by no file reached from the start and uses classes that exist nowhere;
 * that file is left out of the build.
 */

/**
 * Entry point that resolves the host [SummaryViewModel] from Koin using the
 * current `ViewModelStoreOwner` from [LocalViewModelStoreOwner].
 */
@Composable
public fun showRoute() {
  // Fails fast with a clear message instead of a null dereference when this is composed outside
  // any ViewModelStoreOwner, such as a bare preview.
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }

  val summaryViewModel = resolveViewModel(SummaryViewModel::class, viewModelStoreOwner.viewModelStore, null, viewModelCreationExtras(viewModelStoreOwner), null, currentKoinScope(), null) as SummaryViewModel
  ViewModelBinder.bind(summaryViewModel)

  val uiState by summaryViewModel.readState.collectAsState()

  showContent(uiState, { summaryViewModel.onGoBack() }, { summaryViewModel.onErrorConsumed() })
}

@Composable
internal fun showContent(uiState: MessageState, onGoBack: () -> Unit, onErrorConsumed: () -> Unit) {
  val error = uiState.error

  // A non-null error replaces the whole screen, top bar included; the normal scaffold only returns
  // once onErrorConsumed clears the error in state.
  if (error != null) {
    ErrorScreens.showError(error, onErrorPrimaryButtonClick = { onErrorConsumed() })
  } else {
    Scaffold(
      topBar = { ScreenContentLambda(19, onGoBack).invoke() },
      content = { padding -> ContentLambda(uiState, 5).invoke(padding, currentComposer, 0) },
    )
  }
}
