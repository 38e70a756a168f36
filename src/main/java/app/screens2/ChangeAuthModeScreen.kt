/*
 * Builds Compose screens for changing the auth mode, and the button and preview layouts used with
 * them. showRoute resolves a SummaryViewModel through Koin against the current ViewModelStoreOwner
 * and binds it. It then collects the view model's state and passes that state and two view-model
 * callbacks to showContent, which recomposes on every emission. showScreen chooses between a
 * loading branch and the auth-mode form from the state's loading flag. The playback helpers only
 * forward their button callbacks into composable lambdas for child layouts, and nothing here holds
 * its own state.
 */
@file:JvmName("ChangeAuthModeScreen")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.actions.ContentLambda
import app.quaralix.ScreenContentLambda
import app.compose.ScreenLambda
import app.compose.lambda.ComposableLambdas
import app.drive.ui.DriveIconLambda
import app.drive.ui.ParkingScaffoldContent
import app.drive.ui.PreviewSlots
import app.loyalty.ui.MessageState
import app.loyalty.ui.SummaryViewModel
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.ui9.viewModel
import app.ui9.viewModelCreationExtras
import app.ui9.withFormStyle
import app.ui10.BadgeRenderer
import app.ui10.ErrorScreens
import app.ui10.IconImage
import app.ui10.PainterImage
import app.ui10.ViewModelBinder
import app.ui.error.AppBarScaffold
import app.privorio.authmode.AuthModeEvent
import app.privorio.authmode.ChangeAuthModeForm
import app.privorio.authmode.ChangeAuthModeState
import graphics.trimpath.PathOps
import org.koin.compose.currentKoinScope
import app.R

/**
 * Entry point that resolves the host [SummaryViewModel] from Koin using the
 * current `ViewModelStoreOwner` from [LocalViewModelStoreOwner].
 */
@Composable
public fun showRoute() {
  // checkNotNull throws IllegalStateException with this message when no owner is provided, so this
  // composable must run inside a host that supplies one.
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }

  // The view model store and the creation extras both come from the owner checked above, and the
  // current Koin scope is passed so the instance is resolved through Koin.
  val summaryViewModel = viewModel(SummaryViewModel::class, viewModelStoreOwner.viewModelStore, null, viewModelCreationExtras(viewModelStoreOwner), null, currentKoinScope(), null)
  ViewModelBinder.bind(summaryViewModel)

  // collectAsState is called without an initial value, so readState is a StateFlow whose current
  // value seeds the state; each later emission recomposes this function.
  val uiState by summaryViewModel.readState.collectAsState()

  // Bound method references let the children call back into this view model instance without
  // knowing its type.
  showContent(uiState, summaryViewModel::onGoBack, summaryViewModel::onErrorConsumed)
}

@Composable
fun showContent(uiState: MessageState, onGoBack: () -> Unit, onErrorConsumed: () -> Unit) {
  // A local copy is taken so the null check below smart-casts it for showError, which a property
  // read from another module would not allow.
  val error = uiState.error

  if (error != null) {
    // The error screen replaces the whole scaffold, and its action reports back through
    // onErrorConsumed. When a later state carries a null error, recomposition takes the else
    // branch.
    ErrorScreens.showError(error, onActionClick = { onErrorConsumed() })
  } else {
    // The top bar captures only onGoBack, while the content lambda captures the whole uiState.
    Scaffold(
      topBar = ComposableLambdas.composableLambda(1871409361, ScreenContentLambda(19, onGoBack)),
      content = ComposableLambdas.composableLambda(1358495882, ContentLambda(uiState, 5)),
    )
  }
}

@Composable
fun showForm(
  uiState: ChangeAuthModeState,
  onEvent: (AuthModeEvent) -> Unit,
) {
  // The 24dp start and 20dp end padding come after the size modifiers, so the form is inset inside
  // the full area rather than shrinking it.
  val mergedModifier = Modifier.fillMaxHeight().fillMaxSize().padding(start = 24.dp, end = 20.dp).withFormStyle()
  ConstraintLayout(modifier = mergedModifier) {
    ChangeAuthModeForm(uiState, onEvent)
  }
}

@Composable
fun ColumnScope.showSeekButtons(
  showAction: Boolean,
  isEnabled: Boolean,
  onTouchDownBackwardButton: () -> Unit,
  onTouchUpBackwardButton: () -> Unit,
  onClickStopButton: () -> Unit,
  onTouchDownForwardButton: () -> Unit,
  onTouchUpForwardButton: () -> Unit,
) {
  // weight(1f, fill = false) caps this row at its share of the column's height without forcing it
  // to fill that share, which leaves room for the preview row. The backward side is gated by
  // isEnabled and the forward side by showAction.
  ThreeSectionLayout(
    modifier = Modifier.fillMaxSize().weight(1f, fill = false),
    startContent = ComposableLambdas.composableLambda(-357517423, DriveIconLambda(0, onTouchDownBackwardButton, onTouchUpBackwardButton, isEnabled)),
    centerContent = ComposableLambdas.composableLambda(-181189166, ScreenLambda(26, onClickStopButton)),
    endContent = ComposableLambdas.composableLambda(-4860909, DriveIconLambda(1, onTouchDownForwardButton, onTouchUpForwardButton, showAction)),
  )
}

@Composable
fun showPlaybackControls(
  modifier: Modifier,
  showAction: Boolean,
  isEnabled: Boolean,
  onClickStopButton: () -> Unit,
  onTouchDownForwardButton: () -> Unit,
  onTouchUpForwardButton: () -> Unit,
  onTouchDownBackwardButton: () -> Unit,
  onTouchUpBackwardButton: () -> Unit,
) {
  // All seven arguments are captured in one content lambda that BadgeRenderer draws inside the
  // given modifier.
  BadgeRenderer.render(modifier, content = ComposableLambdas.composableLambda(816966489, ParkingScaffoldContent(showAction, isEnabled, onClickStopButton, onTouchDownForwardButton, onTouchUpForwardButton, onTouchDownBackwardButton, onTouchUpBackwardButton)))
}

@Composable
fun showPlaybackColumn(
  modifier: Modifier,
  showAction: Boolean,
  isEnabled: Boolean,
  onClickStopButton: () -> Unit,
  onTouchDownForwardButton: () -> Unit,
  onTouchUpForwardButton: () -> Unit,
  onTouchDownBackwardButton: () -> Unit,
  onTouchUpBackwardButton: () -> Unit,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The seek buttons come first and the preview row sits below them, because the column is
    // arranged from the top.
    showSeekButtons(
      showAction = showAction, isEnabled = isEnabled,
      onTouchDownBackwardButton = onTouchDownBackwardButton, onTouchUpBackwardButton = onTouchUpBackwardButton,
      onClickStopButton = onClickStopButton,
      onTouchDownForwardButton = onTouchDownForwardButton, onTouchUpForwardButton = onTouchUpForwardButton,
    )
    showPreview()
  }
}

@Composable
fun showPreview() {
  // The preview row takes no parameters, and its three slots are fixed composables from
  // PreviewSlots.
  ThreeSectionLayout(
    modifier = Modifier.fillMaxSize(),
    startContent = PreviewSlots.start,
    centerContent = PreviewSlots.center,
    endContent = PreviewSlots.end,
  )
}

@Composable
fun showScreen(
  uiState: ChangeAuthModeState,
  event: (AuthModeEvent) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The app bar is drawn in both branches, so the title stays visible while loading.
    AppBarScaffold.showAppBar(title = stringResource(2131888344))

    // While loading is true, the spinner replaces the form entirely, so form events cannot be
    // sent.
    if (uiState.loading) {
      showSpinnerBranch()
    } else {
      showForm(uiState, event)
    }
  }
}

private const val ERROR_ICON_DESCRIPTION: String = "error success icon"

/**
 * Shows a tinted status icon followed by the response message.
 */
@Composable
fun showResponseResult(): Unit = Row(modifier = Modifier.fillMaxSize().testTag("privorio_change_auth_mode_response_text"), Arrangement.Start, Alignment.CenterVertically) {
  // The icon is tinted with the current style's errorContainer color, while the text uses
  // onTertiary, so the two follow the theme separately.
  val iconColor = SemanticColorDefaults.style.current.errorContainer
  PainterImage(painter = PathOps.rememberPainter(PaymentOptionsState.loadImage(R.drawable.ic_error)), contentDescription = ERROR_ICON_DESCRIPTION, modifier = Modifier.align(Alignment.CenterVertically).padding(end = 6.dp), colorFilter = ColorFilter.tint(iconColor))

  StyledText(text = stringResource(2131888343), color = SemanticColorDefaults.style.current.onTertiary, style = TypographyDefaults.style.current.bodyMedium)
}
