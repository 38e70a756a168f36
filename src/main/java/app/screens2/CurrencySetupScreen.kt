/*
 * Provides the composables for the currency setup screen and an info screen that shows errors.
 * CurrencySetupScreen builds a CurrencyViewModel through FlowViewModelFactory and collects its
 * state. It passes that state to CurrencySetupContent, which runs CurrencyEffect, and to the
 * screen actions' timeline. InfoScreen reads the error from InfoViewModel and shows it until it is
 * dismissed.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.vehicle.config.ConfigBlock
import currency.CurrencyEffect
import currency.CurrencyState
import app.wizard.currency.CurrencyViewModel
import flowfactory.FlowViewModelFactory
import info.InfoViewModel
import app.registry.ServiceLocator
import org.koin.androidx.compose.koinViewModel
import app.ui9.rememberScreenActions
import app.ui10.collectUiState
import uikit.showError

@Composable
fun CurrencySetupContent(
    loadCurrencies: () -> Unit,
    goToBack: () -> Unit,
    goToNext: (Any) -> Unit,
    uiState: CurrencyState

) {
    // The effect below restarts only when uiState changes, so these holders let a running effect
    // call the latest navigation callbacks instead of the ones captured at launch.
    val actualCurrentNavigateUp = rememberUpdatedState(goToBack)
    val actualOnNext = rememberUpdatedState(goToNext)

    // Each new uiState cancels the running effect and starts CurrencyEffect again with that state.
    LaunchedEffect(uiState) {
        CurrencyEffect(uiState, loadCurrencies, actualCurrentNavigateUp, actualOnNext)
    }
}

@Composable
fun CurrencySetupScreen(goToBack: () -> Unit, goToNext: (Any) -> Unit) {
    val config = remember {
        ConfigBlock(26)
    }

    // The factory is used only when no CurrencyViewModel exists yet for the current owner.
    val currencyViewModel = viewModel<CurrencyViewModel>(
        factory = FlowViewModelFactory(
            config,
            ServiceLocator.lokatorLocal.current,
            24
        )
    )

    val state = currencyViewModel.uiState.collectUiState()

    // The lambdas are remembered per view model, so recomposition passes the same instances and
    // does not restart anything keyed on them.
    CurrencySetupContent(
        loadCurrencies = remember(currencyViewModel) { { currencyViewModel.loadCurrencies() } },
        goToBack = goToBack,
        goToNext = goToNext,
        uiState = state.value,
    )

    rememberScreenActions().showTimeline(
        state.value,
        remember(currencyViewModel) { currencyViewModel::onUiEvent })
}

@Composable
fun InfoScreen() {
    val infoViewModel = koinViewModel<InfoViewModel>()
    val error = infoViewModel.readState.collectAsState().value.error

    // A null error shows nothing; dismissing passes the callback's argument on to clearScreen.
    error?.showError(onDismiss = remember(infoViewModel) { { infoViewModel.clearScreen(it) } })
}
