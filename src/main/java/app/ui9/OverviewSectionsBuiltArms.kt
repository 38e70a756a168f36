@file:JvmName("OverviewSections")
package app.ui9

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
import app.components.LinkButton
import app.paytofuel.PayToFuelViewModel
import app.lifecycle.ObserveLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

// The parts of OverviewSections.kt that callers use (the pay-to-fuel link: ActionLambda, MapPickerContent; the status
// bar padding: d8 OrderZendaVoContent). OverviewSections.kt is left out of the build: beside them it holds
// ZendaVoOverview, which no file calls and whose view model call (ZenreDorViewModel(messageHost, navigator,
// rootNavigator, dependencies), uiState, onUiEvent, currentOverviewScreen, app.di.Dependencies, app.messages.MessageHost)
// matches nothing in the tree: ZenreDorViewModel takes its eight handlers and sources, built by MultiCaseLambda.

@Composable
fun PayToFuelSection(key: String) {
    // One view model per key, told apart by a named qualifier.
    val viewModel = koinViewModel<PayToFuelViewModel>(
        qualifier = named(PayToFuelViewModel::class.simpleName + key),
    )
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()
    // The link button is shown only while the state reports it as visible; otherwise nothing is
    // laid out.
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

fun Modifier.withTopPadding(): Modifier =
    composed(inspectorInfo = debugInspectorInfo { }) {
        windowInsetsPadding(WindowInsets.statusBars)
    }
