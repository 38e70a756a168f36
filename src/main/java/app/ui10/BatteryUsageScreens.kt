/*
 * Shows the battery-usage screen: BatteryUsageScreen gets a DashboardViewModel from Koin, reads
 * its state as UsageState and passes it, with the view model's change and back callbacks, to
 * BatteryUsageContent. BatteryUsageContent lays out a back toolbar over the body inside a
 * Scaffold. mapTimerItems is a separate TimersState helper that turns a Timer2 list into card data
 * sorted by id and recomputes whether saving is enabled.
 */
@file:JvmName("BatteryUsageScreens")
package app.ui10

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.climate3.TimerCardData
import app.climate3.TimersState
import app.climate4.DashboardViewModel
import app.climate4.onGoBack
import app.climate4.onBatteryUsageChanged
import app.climate4.UsageState
import app.resources.StringResource
import app.timer2.RepeatMode
import app.timer2.Timer2
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem
import app.resources.get

@Composable
fun BatteryUsageScreen(
    modifier: Modifier = Modifier
) {
    val viewModel = koinViewModel<DashboardViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    // The cast throws if the view model's state is not a UsageState, so this screen depends on
    // DashboardViewModel emitting that type.
    val batteryUsage = state as UsageState
    val onChanged: (Boolean) -> Unit = viewModel::onBatteryUsageChanged
    val onBack = viewModel::onGoBack
    BatteryUsageContent(
        batteryUsage = batteryUsage,
        modifier = modifier,
        onChanged = onChanged,
        onBack = onBack
    )
}

@Composable
fun BatteryUsageContent(
    batteryUsage: UsageState,
    modifier: Modifier,
    onChanged: (Boolean) -> Unit,
    onBack: () -> Unit
) {
    Scaffold(
        topBar = {
            BatteryUsageTopBar(onBack = onBack)
        },
    ) { paddingValues ->
        BatteryUsageBody(
            batteryUsage = batteryUsage,
            modifier = modifier,
            onChanged = onChanged,
            paddingValues = paddingValues
        )
    }
}

fun TimersState.mapTimerItems(
    oldTimerList: List<Timer2>?,
    timers: List<Timer2>,
    stringResource: StringResource,
    isInSelectionState: Boolean,
): TimersState {
    val newTimers = timers.map {
        // Only ids 1, 2 and 3 get a name from string resources and any other id gets an empty
        // name; frequency is null for timers whose repeat mode is Once.
        TimerCardData(
            id = it.id,
            name = when (it.id) {
                1L -> stringResource.get(2131886349)
                2L -> stringResource.get(2131886350)
                3L -> stringResource.get(2131886351)
                else -> ""
            },
            time = it.time.formatTime(),
            frequency =
                if (it.repeatMode != RepeatMode.Once) it.getFormattedScheduledDays() else null,
            isActive = it.enabled
        )
    }.sortedBy { timer ->
        timer.id
    }
    // Example: if oldTimerList equals timers and selection mode is off, isSaveEnabled is false; a
    // null oldTimerList during selection mode also gives false.
    return copy(
        timers = newTimers,
        // Ready when there was no previous list or the timers changed, outside of selection mode
        isSaveEnabled = (oldTimerList == null || !oldTimerList.areTimersEqual(timers)) && !isInSelectionState
    )
}

@Composable
private fun BatteryUsageTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}

/** The route's call form (ScreenSingletons' batteryUsage passes no modifier: null is the default one). */
@Composable
@JvmName("BatteryUsageScreen")
fun BatteryUsageScreenOrDefault(modifier: Modifier?) {
    BatteryUsageScreen(modifier ?: Modifier)
}
