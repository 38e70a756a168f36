/*
 * Two composable screens each build their view model through injectedViewModel, passing the
 * screen's arguments and callbacks into its constructor. Each then collects that view model's
 * state flow and hands the current value, with onUiEvent as the only event handler, to a stateless
 * content composable. Drawing depends only on the collected state, and events from the content go
 * back through onUiEvent.
 */
package app.ui10

import actions.Action
import app.di.injectedViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import callbacks.NavigationCallback
import callbacks.UrlCallback
import app.screens2.currentWallboxesUi
import tariff.confirmation.TariffConfirmationViewModel
import handlers.EventHandler
import tariffs.TariffChoices
import wallboxes.PrivorioDetailViewModel

@Composable
fun TariffConfirmationScreen(
    tariff: TariffChoices,
    onOpenLink: EventHandler,
    onBack: Action,
    contractId: String,
    onSuccess: EventHandler,
    onError: EventHandler,
    onCancel: EventHandler,
    navigationCallback: NavigationCallback,
    onClose: Action,
) {
    // The factory receives the injected dependencies and passes every parameter by position. Here
    // onBack comes before onOpenLink, unlike this function's signature, so any change must follow
    // the constructor's order.
    val viewModel = injectedViewModel<TariffConfirmationViewModel> { dependencies ->
        TariffConfirmationViewModel(
            dependencies,
            onBack,
            onOpenLink,
            tariff,
            contractId,
            onSuccess,
            onError,
            onCancel,
            navigationCallback,
            onClose,
        )
    }
    val ui = currentTariffConfirmationUi()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so a
    // backgrounded screen keeps its last state until it returns.
    val state by viewModel.confirmationState.collectAsStateWithLifecycle()
    app.viewmodel6.TariffConfirmation(state, viewModel::onUiEvent)
}

@Composable
fun PrivorioDetailScreen(privorioId: String, onBack: Action, onOpenUrl: UrlCallback) {
    // The view model is built for the given privorioId together with the back and URL callbacks.
    val viewModel = injectedViewModel<PrivorioDetailViewModel> { dependencies ->
        PrivorioDetailViewModel(
            dependencies,
            privorioId,
            onBack,
            onOpenUrl,
        )
    }
    val ui = currentWallboxesUi()
    val state by viewModel.privorioState.collectAsStateWithLifecycle()
    app.viewmodel6.PrivorioDetail(state, viewModel::onUiEvent)
}
