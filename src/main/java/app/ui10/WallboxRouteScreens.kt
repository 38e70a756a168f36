package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.LambdaDispatcher
import app.compose3.LocalDependencies
import app.compose3.StateComposables
import app.compose3.UrlCallbackHandler
import app.compose3.UrlLauncherLambda
import app.bridge.FirmwareUpdateScreen
import app.location.viewmodel.ViewModelFactory
import app.registry.ServiceLocator
import app.welvivia.detail.ViewModelInitializer
import firmware.ui.FirmwareViewModel
import firmware.ui.onUiEvent
import wallboxes.PrivorioDetailViewModel

/*
 * The screens of the wallboxes flow's routes that app.di.modules4's route classes draw for a wallbox's id (the
 * wallboxes flow's graph, app.navigation.graph.NavGraphContent), each over its view model built from the SDK's
 * locator (LocalDependencies).
 */

/**
 * "/detail" (TariffDetailsRoute mode 2): the wallbox's detail (app.screens2.PrivorioDetailScreen) over
 * [PrivorioDetailViewModel]; its settings button hands the wallbox's id to [onOpenSettings]. ([onOpenUrl], the flow's
 * link opener, is handed on by the graph; the detail shows no link.) The detail reads its layout flag from
 * [StateComposables.Content], provided here as StateComposables.defaultState provides it (a remembered false).
 */
@Composable
fun showUrlScreen(privorioId: String, onOpenSettings: LambdaDispatcher, onOpenUrl: UrlCallbackHandler) {
    val creator = remember(privorioId, onOpenSettings) {
        { dependencies: ServiceLocator -> PrivorioDetailViewModel(dependencies, privorioId, onOpenSettings) }
    }
    val viewModel: PrivorioDetailViewModel = viewModel(factory = ViewModelFactory(creator, LocalDependencies.current))
    val state by viewModel.privorioState.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val layoutFlag = StateComposables.Content as ProvidableCompositionLocal<MutableState<Boolean>>
    CompositionLocalProvider(layoutFlag provides remember { mutableStateOf(false) }) {
        app.screens2.PrivorioDetailScreen(state, viewModel::onUiEvent)
    }
}

/**
 * "/firmware" (BillingAddressRoute mode 2): the wallbox's firmware update (app.bridge.FirmwareUpdateScreen) over
 * [FirmwareViewModel], as app.welvivia.detail.ViewModelInitializer builds it for the wallbox's id; [onOpenLink] opens
 * the disclaimer's links. Collecting the state starts the view model's polling of the firmware.
 */
@Composable
fun PrivorioDetailScreen(privorioId: String, onOpenLink: UrlLauncherLambda) {
    val initializer = remember(privorioId, onOpenLink) { ViewModelInitializer(3, privorioId, onOpenLink) }
    val viewModel: FirmwareViewModel = viewModel(factory = ViewModelFactory(initializer, LocalDependencies.current))
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    FirmwareUpdateScreen(state, viewModel::onUiEvent)
}
