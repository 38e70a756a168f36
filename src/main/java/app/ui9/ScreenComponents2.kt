/*
 * Screen-level composables for the change-name and invoices flows, plus helpers that pick bounds.
 * PrivorioChangeNameScreen gets a view model from the service locator and collects its UI state.
 * It passes that state to ObserveEffects for one-off effects and to the current wallboxes UI for
 * rendering, and both send their events back to the view model. InvoicesOverviewRoute builds a
 * screen flow whose reduced state feeds a nav host that starts at /overview.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.flow.rememberScreenFlow
import app.registry.ServiceLocator
import app.selection.BoundsSelection
import app.screens2.currentWallboxesUi
import app.wallboxes.InvoiceFlowEnvironment
import app.wallboxes.name.ChargingSessionViewModel
import app.wallboxes.name.PrivorioChangeNameUiEvent
import lorderia.PrivorioChangeNameUiState

@Composable
fun ObserveEffects(
    goToAutomaticUpdate: () -> Unit,
    uiState: PrivorioChangeNameUiState,
    onUiEvent: (PrivorioChangeNameUiEvent) -> Unit
) {
    // Wrapped as updated state so a running effect calls the latest callback rather than the one
    // captured when it launched.
    val currentGoToAutomaticUpdate by rememberUpdatedState(goToAutomaticUpdate)
    // Keyed on uiState, so each new state cancels the previous effect run and starts a fresh one.
    LaunchedEffect(uiState) {
        handlePrivorioChangeNameEffects(uiState, onUiEvent) { currentGoToAutomaticUpdate() }
    }
}

@Composable
fun InvoicesOverviewRoute() {
    val screenFlow = rememberScreenFlow("InvoicesFlowScreen")
    val flowState = screenFlow.observeState { state, event -> reduceInvoicesFlowState(state, event) }
    val onFinish = { screenFlow.finish() }
    val createRoute: (String, Any?) -> String = { route, arguments -> invoicesRoute(route, arguments) }
    val navController = screenFlow.rememberNavController()
    FlowNavHost(navController, "/overview") {
        invoicesGraph(createRoute, onFinish, flowState)
    }
}

@Composable
fun PrivorioChangeNameScreen(
    referenceNumber: InvoiceFlowEnvironment,
    goToAutomaticUpdate: () -> Unit
) {
    val vm: ChargingSessionViewModel = ServiceLocator.createViewModel<ChargingSessionViewModel> { dependencies ->
        ChargingSessionViewModel(referenceNumber, dependencies)
    }
    val uiState by vm.uiState.collectAsState()
    ObserveEffects(goToAutomaticUpdate, uiState, vm::onUiEvent)
    val wallboxesUi = currentWallboxesUi()
    wallboxesUi.Content(uiState, vm::onUiEvent)
}

// Picks the vertical bounds unless the horizontal ones are requested.
fun BoundsSelection.selectBounds(horizontal: Boolean): Sequence<Rendering> {
    return when(horizontal) {
        false -> wu.j.q(bounds.vertical) { verticalBoundOf(it) }
        true -> wu.j.q(bounds.horizontal) { horizontalBoundOf(it) }
    }
}

/**
 * Always maps the vertical bounds, because it passes false to selectBounds.
 */
fun <T> BoundsSelection.mapSelectedBounds(
    onChange: (Rendering) -> T
): wu.f_2<T> = wu.j.l(selectBounds(false), onChange)
