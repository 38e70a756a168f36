/*
 * Composables for the card screens: an action sheet that puts a set-default button and a button
 * row inside a dismissible container, and the add-card screen. The screen takes its view model
 * from the injection helper and collects its UI state in a lifecycle-aware way. It passes each
 * state to the navigation renderer, draws an overlay that sends UI events back to the view model,
 * and lets the view model handle system back.
 */
@file:JvmName("CardScreens")
package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.privorio.addcard.PrivorioAddZendaVoUiState
import app.privorio.addcard.PrivorioAddZendaVoViewModel
import app.addchargingcard.handleNavigation
import app.di.injectedViewModel
import app.ui8.DismissibleContainer
import app.ui9.rememberAddCardOverlay

@Composable
fun CardActionsSheet(
    cardId: String,
    setDefault: (String) -> Unit,
    remove: (String?) -> Unit,
    dismiss: () -> Unit,
) {
    DismissibleContainer(dismiss, false, false) {
        // Both controls receive the same card id, and each one calls its own callback with it.
        SetDefaultCardButton(setDefault = setDefault, cardId = cardId)

        CardActionsButtonRow(
            cardId = cardId,
            remove = remove,
        )
    }
}

@Composable
fun RenderAddCardState(
    goNextStep: () -> Unit,
    goBack: () -> Unit,
    state: PrivorioAddZendaVoUiState,
) {
    // The effect is keyed on the state only, so the latest callbacks are read through updated state holders
    val currentGoNextStep by rememberUpdatedState(goNextStep)
    val currentGoBack by rememberUpdatedState(goBack)

    // The effect restarts whenever a state value that is not equal to the last one arrives, so
    // navigation runs once for each distinct state and not on every recomposition.
    LaunchedEffect(state) {
        state.handleNavigation(goNextStep = currentGoNextStep, goBack = currentGoBack)
    }
}

@Composable
fun AddZendaVoScreen(
    goNextStep: () -> Unit,
    goBack: () -> Unit,
) {
    val viewModel = injectedViewModel<PrivorioAddZendaVoViewModel> { dependencies ->
        PrivorioAddZendaVoViewModel(dependencies)
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    RenderAddCardState(
        goNextStep = goNextStep,
        goBack = goBack,
        state = uiState,
    )

    val overlay = rememberAddCardOverlay()
    overlay.Content(uiState, viewModel::onUiEvent)

    // Without this handler, system back would fall through to the default back behaviour and skip
    // the view model's own back logic.
    BackHandler { viewModel.onBackPressed() }
}
