/*
 * Shows the route's battery level editor over PlannerViewModel's state: a scaffold with a back
 * arrow on top, a recalculate button at the bottom and a scrolling column with three level rows
 * and the keep-levels checkbox, with the discard dialog drawn over it while the state asks for it.
 * Every control only reports to the view model, with level changes tagged by a BatteryLevelKind.
 * The screen redraws from the state it collects and holds no values of its own. LevelRow turns one
 * BatteryLevelRow into a title, a description, a percent text, a switch and a slider.
 */
package app.map7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui9.BackHandler
import app.valvaria.BatteryLevelKind
import app.valvaria.BatteryLevelRow
import app.valvaria.PlannerViewModel
import app.valvaria.onBack
import app.valvaria.onDiscardConfirmed
import app.valvaria.onDiscardDismissed
import app.valvaria.onKeepLevelsToggled
import app.valvaria.onLevelChanged
import app.valvaria.onLevelEnabledChanged
import app.valvaria.onRecalculate
import org.koin.androidx.compose.koinViewModel

/**
 * mapRouteBatteryLevels: the route's battery levels (PlannerViewModel's PlannerState: the departure, charging stop and
 * arrival rows, each on or off with its level in its range and the route's charge there; keep the levels; recalculate;
 * the discard question when leaving with changes). The release's screen (its BatteryLevelsState arm of the left-out
 * app.ui2 ContentLambda) stands over parts that exist nowhere; this is its plain form.
 */
@Composable
fun RouteBatteryLevelsScreen() {
    // koinViewModel resolves the view model through Koin, scoped to this screen's ViewModelStore
    // owner, so it outlives recompositions.
    val viewModel = koinViewModel<PlannerViewModel>()
    // collectAsState recomposes on each emission of readState. A slider drag or a toggle shows its
    // new value only after the view model publishes a new state.
    val state by viewModel.readState.collectAsState()
    // The system back and the arrow both call onBack, so leaving takes one path. Whether the
    // discard dialog appears is left to that call and read back as isDiscardDialogVisible.
    BackHandler(onBack = viewModel::onBack)
    Scaffold(
        topBar = {
            IconButton(onClick = viewModel::onBack, modifier = Modifier.padding(8.dp)) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
            }
        },
        bottomBar = {
            Button(
                onClick = viewModel::onRecalculate,
                enabled = state.isRecalculateEnabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                // The button stays disabled whenever state.isRecalculateEnabled is false, so
                // recalculation can only be asked for when the state allows it.
                Text(stringResource(R.string.routing_battery_levels_recalculate_button))
            }
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(stringResource(R.string.route_settings_title))
            // Each row passes its own BatteryLevelKind to both callbacks, which tells the view
            // model which of the three levels changed. The charging stop's row gets a null title,
            // so it shows no heading.
            LevelRow(stringResource(R.string.route_departure_charge), state.departureLevel,
                { viewModel.onLevelEnabledChanged(BatteryLevelKind.Departure, it) }, { viewModel.onLevelChanged(BatteryLevelKind.Departure, it) })
            LevelRow(null, state.chargingLevel,
                { viewModel.onLevelEnabledChanged(BatteryLevelKind.Charging, it) }, { viewModel.onLevelChanged(BatteryLevelKind.Charging, it) })
            LevelRow(stringResource(R.string.route_arrival_charge), state.arrivalLevel,
                { viewModel.onLevelEnabledChanged(BatteryLevelKind.Arrival, it) }, { viewModel.onLevelChanged(BatteryLevelKind.Arrival, it) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                // onCheckedChange drops the new boolean and only calls a toggle, so the box shows
                // its new mark only once keepBatteryLevels changes in the state.
                Checkbox(
                    checked = state.keepBatteryLevels,
                    onCheckedChange = { viewModel.onKeepLevelsToggled() },
                    modifier = Modifier.testTag("route_battery_levels_checkbox_keep_levels"),
                )
                Text(stringResource(R.string.route_keep_levels))
            }
            Text(stringResource(R.string.route_keep_levels_hint))
        }
        // The dialog sits in the scaffold's content after the column. A tap outside and the
        // dismiss button both call onDiscardDismissed, so they act alike.
        if (state.isDiscardDialogVisible) {
            AlertDialog(
                onDismissRequest = viewModel::onDiscardDismissed,
                title = { Text(stringResource(R.string.discard_changes_title)) },
                text = { Text(stringResource(R.string.discard_changes_message)) },
                confirmButton = { TextButton(onClick = viewModel::onDiscardConfirmed) { Text(stringResource(R.string.button_discard)) } },
                dismissButton = { TextButton(onClick = viewModel::onDiscardDismissed) { Text(stringResource(R.string.route_dialog_dismiss)) } },
            )
        }
    }
}

/** One level row: its title (the charging stop's row has none), its switch, the level and its slider. */
@Composable
private fun LevelRow(title: String?, row: BatteryLevelRow, onEnabledChange: (Boolean) -> Unit, onValueChange: (Int) -> Unit) {
    // The title is skipped when null and the description when empty, so a row can show only its
    // percent text, switch and slider.
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                title?.let { Text(it) }
                if (row.descriptionText.isNotEmpty()) Text(row.descriptionText)
            }
            Text(row.percentText)
            // The switch and the slider both read row.enabled, so turning a row off greys out its
            // slider but keeps the value it shows.
            Switch(checked = row.enabled, onCheckedChange = onEnabledChange)
        }
        // The slider works in floats and truncates back with toInt, so a drag that stops at 42.9
        // reports 42. Its range is row.range's first to last: for 10..90 it spans 10f to 90f, and
        // any step of that progression is ignored.
        Slider(
            value = row.value.toFloat(),
            onValueChange = { onValueChange(it.toInt()) },
            valueRange = row.range.first.toFloat()..row.range.last.toFloat(),
            enabled = row.enabled,
        )
    }
}
