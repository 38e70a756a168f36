/*
 * Shows the departure timers list, either as a fixed preview when accessibility is enabled or as a
 * live screen driven by a Koin-provided ItemsViewModel. The live path binds the view model,
 * collects its state and passes that state to timersContent with callbacks that forward card
 * clicks, toggles and error dismissal back to the view model by TimerId. timersContent draws an
 * optional error dialog and then one card per timer in a scrolling column. The preview path uses
 * the same timersContent inside surface, with preview state and no-op callbacks.
 */
@file:JvmName("DepartureTimersScreen")
package app.ui10

import app.ui10.ErrorScreens.showError
import app.theme2.LocalDimensions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import core.isAccessibilityEnabled
import core.surface
import app.charging.ui2.DepartureState
import app.charging.ui2.ItemsViewModel
import app.charging.ui2.onCloseError
import app.charging.ui2.onDepartureTimer
import app.charging.ui2.onDepartureTimerChange
import app.departure.ui.TimersCardContent
import app.timer2.TimerId
import org.koin.androidx.compose.koinViewModel

// Composable screen showing a list of departure timer cards.
@Composable
fun departureTimersScreen() {
    // Shows the static preview content instead of the live screen.
    if (isAccessibilityEnabled()) {
        departureTimersPreview()
        return
    }

    val viewModel = koinViewModel<ItemsViewModel>()
    // This runs on every recomposition of this function, not only the first.
    viewModel.bind()

    // Reading value during composition makes the screen recompose each time readState emits a new
    // state.
    val state = viewModel.readState.collectAsState().value
    timersContent(
        state = state,
        onCloseError = { viewModel.onCloseError() },
        onTimerChange = { timerId, enabled ->
            viewModel.onDepartureTimerChange(timerId, enabled)
        },
        onTimer = { timerId -> viewModel.onDepartureTimer(timerId) },
    )
}

// Renders the error dialog and a scrollable column of timer cards.
// Each card displays name, time, frequency, enabled state and a toggle.
// When [DepartureState.isSaving] is true, the cards are not clickable.
@Composable
fun timersContent(
    state: DepartureState,
    onCloseError: () -> Unit,
    onTimerChange: (TimerId, Boolean) -> Unit,
    onTimer: (TimerId) -> Unit,
) {
    // A non-null error shows the dialog in addition to the cards, because the column below still
    // renders.
    state.error?.let { error ->
        showError(
            error = error,
            onCloseError = { onCloseError() },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = LocalDimensions.current.padding,
                horizontal = LocalDimensions.current.padding,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
    ) {
        // A null timers list leaves the column empty. The index makes each label unique, so the
        // third timer gets "departure_planner_timers_card_2".
        state.timers?.forEachIndexed { index, timer ->
            val cardEnabled = !state.isSaving
            // While saving, clickable(enabled = false) blocks card clicks, but onToggle is not
            // gated here; only the saving flag is passed on to card.
            card(
                title = timer.name,
                modifier = Modifier.clickable(
                    enabled = cardEnabled,
                    onClick = { onTimer(timer.timerId) },
                ),
                label = "departure_planner_timers_card_$index",
                time = timer.time,
                frequency = timer.frequency,
                enabled = timer.enabled,
                saving = state.isSaving,
                onToggle = { enabled -> onTimerChange(timer.timerId, enabled) },
            ) {
                TimerCardDetails(state = state, timer = timer, index = index)
            }
        }
    }
}

@Composable
fun departureTimersPreview() {
    surface {
        // The callbacks do nothing, so interacting with the preview changes no state.
        timersContent(
            state = TimersCardContent.PreviewState,
            onCloseError = {},
            onTimerChange = { _, _ -> },
            onTimer = {},
        )
    }
}
