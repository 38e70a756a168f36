/*
 * Composables for one onboarding flow: a route that shows session errors as a dialog, a container
 * that draws a step background and then its content, and an automatic-update step. The step's
 * content is chosen by the concrete StepState subtype. In AutomaticUpdateStep, data flows from the
 * view model's uiState into both the effect handler and the wallbox Content. User actions flow
 * back through onUiEvent and the retry callback. Completion leaves the step through goToNextStep.
 */
@file:JvmName("PrivorioOnboardingScreens")
package app.ui9

import app.ui10.ActiveLifecycleEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.capture.TaggedHolder
import app.flow.holder.SessionController
import app.compose3.ComposeUtils
import app.compose.LocalLokator
import app.compose.UrlLauncher
import app.lokator.Lokator
import app.state5.ErrorInfo
import app.steps.FixedCardStep
import app.steps.StepState
import app.steps.content.CardStep
import app.steps.content.DriveCardStep
import app.steps.content.DriveItemStep
import app.steps.content.ItemStep
import app.steps.content.SectionCardStep
import app.steps.content.TitledStep
import app.ui.components.StepBackground
import app.ui10.ViewModelBinder
import app.ui.components.showError
import app.screens2.AirConditioningMappers
import app.screens2.currentWallboxesUi
import app.location.viewmodel.ViewModelFactory
import app.privorio.onboarding.AutomaticUpdateEffectHandler
import app.privorio.onboarding.AutomaticUpdateUiState
import app.privorio.onboarding.PrivorioOnboardingAutomaticUpdateViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun AutomaticUpdatesEffect(
    onComplete: () -> Unit,
    onRetry: () -> Unit,
    state: AutomaticUpdateUiState
) {
    // rememberUpdatedState lets the effect, which restarts only when state changes, still call the
    // newest onComplete after a recomposition passes a new lambda. onRetry is not wrapped, so a
    // running effect keeps the onRetry it started with.
    val currentOnComplete by rememberUpdatedState(onComplete)
    val context = LocalContext.current
    val toolbarColor = ComposeUtils.currentLocalState().primaryColor()
    // A new UrlLauncher is built on every recomposition, using the primary color of the current
    // local state for the toolbar.
    val uriHandler = UrlLauncher(context, toolbarColor)

    // The effect is keyed on state. A state that is not equal to the previous one cancels the
    // running handler coroutine and starts a new one, while an equal state leaves it running.
    LaunchedEffect(state) {
        AutomaticUpdateEffectHandler(
            state = state,
            uriHandler = uriHandler,
            onRetry = onRetry,
            onComplete = currentOnComplete
        ).handleEffect()
    }
}

@Composable
fun renderStepState(modifier: Modifier, state: StepState, renderer: TaggedHolder) {
    Box(modifier = modifier) {
        // Each of the seven listed StepState subtypes goes to its own renderer method. Any other
        // value leaves the Box empty.
        when (state) {
            is TitledStep -> renderer.renderTitled(modifier, state)
            is ItemStep -> renderer.renderItem(modifier, state)
            is CardStep -> renderer.renderCard(modifier, state)
            is DriveCardStep -> renderer.renderDriveCard(modifier, state)
            is DriveItemStep -> renderer.renderDriveItem(modifier, state)
            is SectionCardStep -> renderer.renderSectionCard(modifier, state)
            is FixedCardStep -> renderer.renderFixedCard(modifier, state)
        }
    }
}

@Composable
fun StepContainer(
    modifier: Modifier,
    state: StepState,
    renderer: TaggedHolder,
    airConditioningMappers: AirConditioningMappers
) {
    Box(modifier = modifier) {
        // The background is composed first, so the content at the next call is stacked on top of
        // it inside the same Box.
        StepBackground(
            modifier = Modifier.fillMaxSize(),
            state = state
        )
        renderStepState(Modifier.fillMaxSize(), state, renderer)
    }
}

@Composable
fun OnboardingRoute() {
    val viewModel = koinViewModel<SessionController>()
    ActiveLifecycleEffect(viewModel)

    // collectAsState keeps collecting for as long as this is composed, whatever the lifecycle
    // state. AutomaticUpdateStep uses the lifecycle-aware variant instead.
    val state by viewModel.state.collectAsState()

    // Dismissing the dialog calls onContinue on the session view model.
    DialogIfPresent(
        error = state.error,
        onDismiss = viewModel::onContinue
    )
}

@Composable
fun DialogIfPresent(error: ErrorInfo?, onDismiss: () -> Unit) {
    // A null error composes nothing, so no dialog is shown.
    error?.let {
        showError(error = it, onConfirm = { onDismiss() })
    }
}

@Composable
fun AutomaticUpdateStep(chargingStationId: String, goToNextStep: () -> Unit) {
    // The lambda captures chargingStationId, so the factory can build a view model for this
    // station once it is given the Lokator.
    val viewModelInitializer: (Lokator) -> PrivorioOnboardingAutomaticUpdateViewModel = { lokator ->
        PrivorioOnboardingAutomaticUpdateViewModel(chargingStationId, lokator)
    }
    val lokator = LocalLokator.current
    val factory = ViewModelFactory(viewModelInitializer, lokator)

    // Throws IllegalStateException when the composition provides no ViewModelStoreOwner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Uses the owner's default creation extras when it offers them, and otherwise uses empty
    // extras.
    val factoryState = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // With a null key, the instance is stored under the class's default key in this owner. The
    // first call creates it with the current station id. Later calls receive that same instance,
    // even if chargingStationId has changed.
    val viewModel = viewModel(
        modelClass = PrivorioOnboardingAutomaticUpdateViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = factory,
        extras = factoryState
    )

    // Lifecycle-aware collection pauses while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    AutomaticUpdatesEffect(
        onComplete = goToNextStep,
        onRetry = {
            viewModel.automaticUpdateAction()
        },
        state = state,
    )

    // Content is resolved on the object returned by currentWallboxesUi, and each UI event is
    // forwarded to the view model.
    with(currentWallboxesUi()) {
        Content(state = state, onUiEvent = viewModel::onUiEvent)
    }
}
