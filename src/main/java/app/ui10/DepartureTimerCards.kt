package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.charging.ui2.DepartureState
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import departure.DepartureTimer

// The departure timers' cards (DepartureTimersScreen's timersContent): one card a timer of the plan.

/** A timer's name: "Timer 1" for the plan's first timer. */
val DepartureTimer.name: String
    @Composable get() = stringResource(R.string.departure_timer_title, index + 1)

/** The time of day the timer is set for, as the departure card shows it. */
val DepartureTimer.time: String get() = timer.time.formatShortTime()

/** The timer's days (a one-off timer's one day, a weekly one's days). */
val DepartureTimer.frequency: String get() = timer.getFormattedScheduledDays()

/** The card's switch: the timer's charging, which its change sets (app.charging.ui2.DemoStateCollector). */
val DepartureTimer.enabled: Boolean get() = isChargingEnabled

/**
 * A timer's card: its [title], [time] and [frequency] beside a switch showing [enabled] (tagged "[label]_switch",
 * its change handed to [onToggle]; not switchable while [saving]), the timer's [content] under them.
 */
@Composable
fun card(
    title: String,
    modifier: Modifier,
    label: String,
    time: String,
    frequency: String,
    enabled: Boolean,
    saving: Boolean,
    onToggle: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    ListItemSurface(modifier.testTag(label)) {
        Column(Modifier.padding(LocalDimensions.current.medium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title, style = LocalTypography.current.bodySmall)
                    Text(time, Modifier.testTag("${label}_time"), style = LocalTypography.current.headlineMedium)
                    Text(frequency, style = LocalTypography.current.bodyMedium)
                }
                Switch(checked = enabled, onCheckedChange = onToggle, enabled = !saving, modifier = Modifier.testTag("${label}_switch"))
            }
            content()
        }
    }
}

/** The timer's functions under its card: climatisation and charging (to its target charge) where they are on. */
@Composable
fun TimerCardDetails(state: DepartureState, timer: DepartureTimer, index: Int) {
    if (timer.isAirConditioningEnabled) {
        Text(stringResource(R.string.departure_timer_climate), Modifier.testTag("departure_planner_timers_card_${index}_climate"), style = LocalTypography.current.bodySmall)
    }
    if (timer.isChargingEnabled) {
        val target = timer.targetChargedState?.let { " ${it.percentage}%" }.orEmpty()
        Text(stringResource(R.string.departure_timer_charging) + target, Modifier.testTag("departure_planner_timers_card_${index}_charging"), style = LocalTypography.current.bodySmall)
    }
}
