/*
 * Draws every entry of state.timers as one row in a scrolling column and passes taps and switch
 * changes back by timer id. Apart from the scroll position it keeps no state, so the caller's
 * TimersState alone decides what each row shows and where its switch sits.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.climate3.TimersState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The climate timers' edit screen body, inside the scaffold's [padding]: one row a timer (its name,
 * time and frequency); tapping a row opens that timer ([onTimer] with its id), its switch turns it on
 * or off ([onTimerChange] with its id and the new state).
 */
@Composable
fun EditTimersContent(
    state: TimersState,
    onTimer: (Long) -> Unit,
    onTimerChange: (Long, Boolean) -> Unit,
    padding: PaddingValues,
) {
    val dimensions = LocalDimensions.current
    // The scaffold padding comes before verticalScroll, so the scrolling area stays clear of the
    // bars. The theme padding comes after it and pads the scrolled content, so that padding moves
    // with the rows.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(dimensions.padding),
        verticalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        // The index is used only in the test tag: the third timer gets
        // "climate_timers_edit_card_2". Both callbacks get timer.id instead.
        state.timers.forEachIndexed { index, timer ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTimer(timer.id) }
                    .testTag("climate_timers_edit_card_$index"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight 1 the texts take the width the switch leaves, which keeps the switch
                // at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    StyledText(text = timer.name, style = LocalTypography.current.titleMedium)
                    StyledText(text = timer.time, style = LocalTypography.current.headlineMedium)
                    // The frequency line appears only when the timer has one; nothing takes its
                    // place otherwise.
                    timer.frequency?.let { StyledText(text = it, style = LocalTypography.current.bodySmall) }
                }
                // The switch shows timer.isActive and only reports the requested value, so it
                // moves only once the caller's state changes.
                Switch(checked = timer.isActive, onCheckedChange = { onTimerChange(timer.id, it) })
            }
        }
    }
}
