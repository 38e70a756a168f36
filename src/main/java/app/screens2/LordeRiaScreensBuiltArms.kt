@file:JvmName("LordeRiaScreens")

package app.screens2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.loyalty.ui.ConsentState
import app.loyalty.ui.ConsentViewModel
import app.loyalty.ui.onConsentSelectionChanged
import app.loyalty.ui.onContinue
import org.koin.androidx.compose.koinViewModel
import app.viewmodel6.ErrorStateScreen
import app.ui10.ViewModelBinder

// The parts of LordeRiaScreens.kt that the route dispatcher (ScreenRoute.java) calls, copied,
// with plain names (ConsentScreenLayout made internal, as ConsentState is internal). The rest of that file
// uses classes that exist nowhere (components.TwoPaneLayout, privorio.ChargeSettingsUiState,
// toolbar.WallboxNameToolbar), so the original stays out of the build (build/left-out.txt).

/**
 * Resolves the consent view model and renders its current state.
 */
@Composable
fun ConsentGuardedRoute() {
    // The view model is resolved through Koin and handed to the binder before its state is
    // collected.
    val viewModel = koinViewModel<ConsentViewModel>()
    ViewModelBinder(viewModel)
    val state by viewModel.readState.collectAsState()
    // The accept and reject buttons and the retry action are wired to the view model's continue
    // and go-back handlers; the selection-changed handler is passed as the callback that receives
    // the consent choice.
    ConsentScreenLayout(
        state = state,
        onConsentRejected = viewModel::onGoBack,
        onConsentAccepted = viewModel::onContinue,
        onNavigateBack = viewModel::onConsentSelectionChanged,
        onRetry = viewModel::onGoBack
    )
}

/**
 * Shows the error screen when the state carries an error, otherwise the consent scaffold
 * with a loading indicator on top while loading.
 */
@Composable
internal fun ConsentScreenLayout(
    state: ConsentState,
    onConsentRejected: () -> Unit,
    onConsentAccepted: () -> Unit,
    onNavigateBack: (Boolean) -> Unit,
    onRetry: () -> Unit
) {
    // Read into a local so the null check smart-casts it for the error screen call.
    val error = state.error
    // An error takes precedence over loading: the scaffold and loading indicator are not composed
    // at all while an error is set.
    if (error != null) {
        ErrorStateScreen(error, { onRetry() })
        return
    }
    Scaffold(
        topBar = { ConsentTopBar(onConsentRejected) },
        bottomBar = { ConsentBottomBar(onConsentAccepted) }
    ) { paddingValues ->
        ConsentStateHolder(state, onNavigateBack, paddingValues)
    }
    // Composed after the scaffold so the indicator is drawn on top of it.
    if (state.isLoading) {
        LoadingOverlay()
    }
}

/** [ConsentScreenLayout] under the name its Java recomposition lambda (app.command.LockCommand) calls. */
@Composable
internal fun consentContent(
    state: ConsentState,
    onConsentRejected: () -> Unit,
    onConsentAccepted: () -> Unit,
    onNavigateBack: (Boolean) -> Unit,
    onRetry: () -> Unit
) = ConsentScreenLayout(state, onConsentRejected, onConsentAccepted, onNavigateBack, onRetry)
