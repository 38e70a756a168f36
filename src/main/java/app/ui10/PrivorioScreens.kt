/*
 * Provides two screens that read a view model from the current ViewModelStoreOwner and feed its
 * collected state into UI. LimitScreen resolves ClimatePlanListViewModel through getViewModel with
 * a remembered scope. It then links the model to the lifecycle and renders the limit content with
 * increase, decrease and back callbacks. ChangeNameScreen builds a factory that creates the view
 * model from the status and the dependencies in the composition. It passes state and events to a
 * UI handler from currentWallboxesUi. Both screens throw an IllegalStateException when no
 * ViewModelStoreOwner is present.
 */
package app.ui10

import app.screens2.currentWallboxesUi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.channel.ChargeSettingsUiState
import lorderia.PrivorioChangeNameViewModel
import app.climate3.ChargingLimitState
import app.climate3.ClimatePlanListViewModel
import app.ui9.BackHandler
import app.ui9.viewModelCreationExtras
import app.viewmodel7.LordeRiaStatus
import app.location.viewmodel.ViewModelFactory
import koin.compose.rememberScope

@Composable
fun LimitScreen(){
    val viewModelStoreOwner: ViewModelStoreOwner =
        LocalViewModelStoreOwner.current?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val creationExtras = viewModelStoreOwner.viewModelCreationExtras()
    val scope = rememberScope()
    val planListViewModel = getViewModel(
        ClimatePlanListViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, scope,
        null
    )
    ActiveLifecycleEffect(planListViewModel)
    // The delegate recomposes the screen whenever readState emits a new ChargingLimitState.
    val state: ChargingLimitState by planListViewModel.readState.collectAsState()
    // Method references send button events straight to the view model.
    LimitContent(state, planListViewModel::onIncreaseLimit, planListViewModel::onDecreaseLimit,planListViewModel::onGoBack )
}
@Composable
private fun LimitContent(
    state: ChargingLimitState,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onGoBack: () -> Unit
) {
    // System back and the top bar's back action both call onGoBack, so they behave the same.
    BackHandler(onBack = onGoBack)
    Scaffold(topBar = { ChargingLimitTopBar {onGoBack()}}, content = {renderLimitContent(state,onIncrease, onDecrease)})
}

@Composable
fun ChangeNameScreen(status: LordeRiaStatus) {
    // Keyed on status, so a different status yields a new creator lambda.
    val viewModelCreator = remember(status) {
        { dependencies: ViewModelDependencies -> PrivorioChangeNameViewModel(status, dependencies) }
    }
    val dependencies = LocalViewModelDependencies.current
    // The factory ignores provider input and always builds the view model from the dependencies
    // read during this composition.
    val viewModelFactory = ViewModelFactory { viewModelCreator(dependencies) }
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Uses the owner's default extras when it offers them; otherwise it uses empty extras.
    val creationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    val viewModel =
        rememberViewModel(
            PrivorioChangeNameViewModel::class,
            viewModelStoreOwner,
            null,
            viewModelFactory,
            creationExtras
        )
    val uiHandler = currentWallboxesUi()

    val state: ChargeSettingsUiState by viewModel.state.collectAsUiState()
    // UI events from the handler go back to the view model through onUiEvent.
    uiHandler.PrivorioChangeNameScreen(state, viewModel::onUiEvent)
}
