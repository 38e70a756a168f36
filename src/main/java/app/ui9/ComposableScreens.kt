/*
 * Builds screens that each obtain a view model through rememberViewModel and a ViewModelFactory,
 * collect its state flow and pass the current value plus vm::onUiEvent to a rendering composable.
 * The factory's dispatcher comes from AppLocalization.lokatorLocal. ElleVelScreen feeds one
 * collected state to two consumers: ElleVelContent, whose effect is keyed on the selected
 * privorio, and the wallbox UI. ShareDialog wraps ScreenSlotContent in a DismissibleContainer
 * whose dismissal calls onHideShare.
 */
@file:JvmName("ComposableScreens")
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.compose.LambdaDispatcher
import app.action2.ScreenSlotContent
import ellevel.ElleVelUiState
import app.location.viewmodel.ViewModelFactory
import app.events2.ViewModelInitializer
import app.events2.ExportViewModel
import app.compose3.AppLocalization
import app.ui10.rememberViewModel
import app.screens2.currentWallboxesUi
import app.di35.ModuleRegistrar
import ellevel.ElleVelViewModel
import app.ui9.OnboardingComposables.DismissibleContainer

@Composable
internal fun ElleVelContent(
    onPrivorioSelected: (Privorio) -> Unit,
    uiState: ElleVelUiState,
    onUiEvent: (ElleVelUiEvent) -> Unit
) {
    // Lets the running effect call whichever onPrivorioSelected was passed most recently, without
    // restarting when only the lambda instance changes.
    val latestSelectionHandler = rememberUpdatedState(newValue = onPrivorioSelected)
    val selectedPrivorio = uiState.selectedPrivorio
    // The effect restarts only when the selected privorio changes, not on every state update.
    LaunchedEffect(selectedPrivorio) {
        // The effect gets the State holder rather than its value, so it reads the newest callback.
        // It keeps the uiState captured at launch, because updates that leave the selection
        // unchanged do not relaunch it.
        ElleVelEffect(uiState, onUiEvent, latestSelectionHandler)
    }
}

@Composable
internal fun WelviViaOverviewContent(
    dispatcher: LambdaDispatcher?,
    exportFilters: (List<ChargingSessionFilterPredicate>) -> Unit
) {
    // The handler is rebuilt only when dispatcher or exportFilters changes. A new lambda instance
    // passed on each recomposition therefore recreates it.
    val handler = remember(dispatcher, exportFilters) {
        ViewModelInitializer(
            dispatcher,
            exportFilters
        )
    }
    val vm: ExportViewModel = rememberViewModel(factory = ViewModelFactory(handler, AppLocalization.lokatorLocal.current))
    val ui = AppLocalization.brandLocal.current as app.lanvezo.tabs.QuavoMexUi
    app.viewmodel6.OverviewScreen(vm.loadState.collectAsState().value, vm::onUiEvent)
}

@Composable
internal fun ShareDialog(
    onHideShare: () -> Unit,
    onShareLink: () -> Unit,
    onOpenLink: () -> Unit
) {
    DismissibleContainer(
        onDismiss = { onHideShare() },
        false,
        false,
        content = {
            ScreenSlotContent(modifier = Modifier, onOpenLink, onShareLink)
        }
    )
}

@Composable
internal fun ElleVelScreen(onPrivorioSelected: (Privorio) -> Unit) {
    // Has no keys, so one registrar instance lives as long as this composition of the screen.
    val registrar = remember { ModuleRegistrar(18) }
    val vm: ElleVelViewModel = rememberViewModel(
        factory = ViewModelFactory(
            eventHandler = registrar,
            dispatcher = AppLocalization.lokatorLocal.current
        )
    )
    val uiState = vm.uiState.collectAsState()
    // The selection content runs its effect alongside the privorio UI, both fed from the same
    // collected state.
    ElleVelContent(onPrivorioSelected, uiState.value, vm::onUiEvent)
    val wv = currentWallboxesUi()
    // Gets the same state value and event sink as ElleVelContent, so both react to the same
    // snapshot.
    wv.Content(uiState.value, vm::onUiEvent)
}
