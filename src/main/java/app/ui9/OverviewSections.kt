/*
 * Builds parts of an overview screen in Compose. ZendaVoOverview creates a ZenreDorViewModel
 * through an inline factory and hands its collected UI state and event callback to the current
 * overview screen. PayToFuelSection shows a link button only while its keyed view model reports
 * itself visible. withTopPadding offsets content by the status-bar insets.
 */
@file:JvmName("OverviewSections")
package app.ui9

import app.theme2.LocalDimensions
import app.theme2.LocalSpacing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.zendavo.ZenreDorViewModel
import app.zendavo.currentOverviewScreen
import app.components.LinkButton
import app.di.Dependencies
import app.di.LocalDependencies
import app.messages.MessageHost
import app.navigation.Navigator
import app.paytofuel.PayToFuelViewModel
import app.lifecycle.ObserveLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun ZendaVoOverview(
    navigator: Navigator,
    rootNavigator: Navigator,
    messageHost: MessageHost,
) {
    // Captures the message host and both navigators so the factory can pass them along with the
    // dependencies. viewModel only invokes the factory when no stored instance exists yet, so
    // arguments that change later do not reach an existing view model.
    val createViewModel = { dependencies: Dependencies ->
        ZenreDorViewModel(messageHost, navigator, rootNavigator, dependencies)
    }
    val dependencies = LocalDependencies.current
    val vm: ZenreDorViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because this factory only ever builds ZenreDorViewModel
            // whatever class is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel(dependencies) as T
        },
    )
    // The screen is resolved on every composition, while the view model stays the same across
    // recompositions.
    val screen = currentOverviewScreen()
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // screen.
    val ui by vm.uiState.collectAsStateWithLifecycle()
    // The screen receives both the current state and the view model's event handler, so user
    // events go back through onUiEvent.
    screen.Display(ui, vm::onUiEvent)
}

@Composable
fun PayToFuelSection(key: String) {
    // One view model per key, told apart by a named qualifier.
    val viewModel = koinViewModel<PayToFuelViewModel>(
        qualifier = named(PayToFuelViewModel::class.simpleName + key),
    )
    viewModel.ObserveLifecycle()
    // Unlike the overview state, this state is collected regardless of the lifecycle.
    val state by viewModel.readState.collectAsState()
    // When hidden, nothing is emitted, so the section takes no space and gets no padding.
    if (state.isVisible) {
        val modifier = Modifier.padding(start = LocalSpacing.current.medium)
        val payToFuel = stringResource(2131887364)

        LinkButton(
            payToFuel,
            viewModel::onOpenPayToFuel,
            modifier,
        )
    }
}

/**
 * Pads by the status-bar insets rather than by a fixed value, and composed resolves those insets
 * in the composition of each element that uses the modifier.
 */
fun Modifier.withTopPadding(): Modifier =
    composed(inspectorInfo = debugInspectorInfo { }) {
        windowInsetsPadding(WindowInsets.statusBars)
    }
