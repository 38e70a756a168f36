/*
 * Provides the Compose screens for season selection and for acknowledging a reward.
 * SeasonSelectionScreen gets a LocationViewModel through koinViewModel, collects its state and
 * passes it to SeasonSelectionContent with the two selection callbacks and a back handler;
 * SeasonSelectionContent then builds SeasonSelectionActions inside a state-keyed LaunchedEffect.
 * The same screen routes snackbar events to the view model's onUiEvent. UnderstoodScreen requires
 * a ViewModelStoreOwner, binds a RewardDetailViewModel and renders UnderstoodContent, a Scaffold
 * with an OK button in the bottom bar and the reward name and description in the body.
 */
@file:JvmName("SeasonSelectionScreens")
package app.ui10

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.account.RewardDetailViewModel
import app.account.UnderstoodState
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.SeasonSelectionActions
import app.location.viewmodel.SeasonSelectionState
import app.ui9.koinViewModel
import app.ui9.rememberScreenActions
import app.textfield.Toolbar
import app.textfield.BackItem
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

@Composable
fun SeasonSelectionContent(
    viewState: SeasonSelectionState,
    haveSeasonsSelect: () -> Unit,
    noSeasonSelect: () -> Unit,
    handleBackNavigation: () -> Unit
) {
    // rememberUpdatedState keeps the newest lambda, so the effect can call the current callback
    // without being keyed on it.
    val currentHaveSeasonsSelect by rememberUpdatedState(haveSeasonsSelect)
    val currentNoSeasonSelect by rememberUpdatedState(noSeasonSelect)
    // Restarts only when the state changes; the selection callbacks are read through their updated states.
    LaunchedEffect(viewState) {
        // handleBackNavigation is passed as it stands, so the effect uses the value captured when
        // it last started.
        SeasonSelectionActions(
            viewState = viewState,
            backClick = handleBackNavigation,
            haveSeason = currentHaveSeasonsSelect,
            noSeason = currentNoSeasonSelect
        )
    }
}

@Composable
fun SeasonSelectionScreen(
    haveSeasonsSelect: () -> Unit,
    noSeasonSelect: () -> Unit
) {
    val viewModel = koinViewModel(
        initialState = { ignoreResult() },
        viewModelClass = LocationViewModel::class
    )
    // A new state that is unequal to the previous one recomposes this screen and restarts the
    // LaunchedEffect in SeasonSelectionContent, because the state is the effect's key.
    val state by viewModel.state.collectUiState()
    SeasonSelectionContent(
        viewState = state,
        haveSeasonsSelect = haveSeasonsSelect,
        noSeasonSelect = noSeasonSelect,
        handleBackNavigation = { viewModel.handleBackNavigation() }
    )
    val actions = rememberScreenActions()
    actions.showSnackbar(onEvent = viewModel::onUiEvent)
}

@Composable
fun UnderstoodScreen() {
    // checkNotNull throws IllegalStateException with this message when no owner is present in the
    // composition, instead of handing null to koinViewModel.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = koinViewModel<RewardDetailViewModel>(owner)
    // bind() is a plain call in the composable body, so it runs on each recomposition of
    // UnderstoodScreen.
    viewModel.bind()
    val state by viewModel.readState.collectAsState()
    UnderstoodContent(viewState = state, onUnderstood = viewModel::onUnderstood)
}

@Composable
fun UnderstoodContent(
    viewState: UnderstoodState,
    onUnderstood: () -> Unit
) {
    // Scaffold passes the space taken by the bottom bar to the content lambda as paddingValues.
    Scaffold(
        bottomBar = { UnderstoodBottomBar(onUnderstood) },
        content = { paddingValues -> UnderstoodBody(viewState, paddingValues) }
    )
}

@Composable
private fun UnderstoodBottomBar(onUnderstood: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.button_ok),
        onClick = onUnderstood,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
    )
}

@Composable
private fun UnderstoodBody(viewState: UnderstoodState, paddingValues: PaddingValues) {
    // The Scaffold padding is applied first so the text stays clear of the bottom bar, and the
    // horizontal margin is added inside it.
    Column(Modifier.padding(paddingValues).padding(horizontal = LocalDimensions.current.margin)) {
        StyledText(viewState.rewardName, style = LocalTypography.current.headlineMedium)
        StyledText(viewState.description, style = LocalTypography.current.bodyMedium)
    }
}
