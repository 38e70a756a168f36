/*
 * Shows the planned route over NavigationOptionsViewModel's state in a scaffold with a back arrow
 * and a lazy list. The list is built from blocks that separate state fields switch on: a spinner
 * while loading, the error block while errorMessage is set, the summary, one entry per
 * destination, and the actions with the navigation apps. These flags are read one by one, so
 * several blocks, even the spinner and the error, can show together. Each button only calls a view
 * model method. Both back paths call stopTracking.
 */
package app.map7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui9.BackHandler
import app.valvaria.NavigationOptionsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * mapRouteDetail: the planned route (NavigationOptionsViewModel's state: its duration and distance, the charging stops
 * note, each destination with its battery levels, charging time and the leg to the next one, the navigation apps it
 * opens in, or the error when no route could be had); the route is edited, its settings or battery levels opened or a
 * stop added. Back closes the route (stopTracking). The release's RouteDetailScreensKt exists nowhere; this is its plain form.
 */
@Composable
fun RouteDetailScreen() {
    // The view model comes from Koin, scoped to this screen's ViewModelStore owner.
    val viewModel = koinViewModel<NavigationOptionsViewModel>()
    // Each new state from readState rebuilds the list's items.
    val state by viewModel.readState.collectAsState()
    // The system back and the arrow both call stopTracking, so leaving this screen always takes
    // that path.
    BackHandler(onBack = viewModel::stopTracking)
    Scaffold(topBar = {
        IconButton(onClick = viewModel::stopTracking, modifier = Modifier.padding(8.dp)) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
        }
    }) { padding ->
        LazyColumn(
            Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The spinner is an extra item and does not hide the rest, so loading and content can
            // show at the same time.
            if (state.isLoading) {
                item { CircularProgressIndicator() }
            }
            if (state.errorMessage != null) {
                item {
                    state.errorIcon?.let { Icon(painterResource(it), contentDescription = null) }
                    // The title shows only when it is neither null nor empty, and the !! rests on
                    // that check.
                    if (!state.errorTitle.isNullOrEmpty()) Text(state.errorTitle!!)
                    // The !! rests on the errorMessage null check of the enclosing if, made on the
                    // same state value.
                    Text(state.errorMessage!!)
                }
            }
            if (state.isSummaryVisible) {
                item {
                    // The summary's texts come ready from the state. Only the charging stops note
                    // is optional.
                    Text(state.durationText)
                    Text(state.distanceText)
                    state.chargingStopsText?.let { Text(it) }
                }
            }
            // Items are keyed by position, since no key is given. Each destination becomes a
            // column of its non-null texts followed by a divider, so a stop with only a name and
            // address shows just those two lines.
            items(state.destinations) { stop ->
                Column {
                    stop.chargerType?.let { Text(it) }
                    Text(stop.name)
                    Text(stop.address)
                    // batteryStart shows its value field, while batteryEnd is shown as the
                    // departure charge label, then ": ", then its own text.
                    stop.batteryStart?.let { Text(it.value) }
                    stop.batteryEnd?.let { Text(stringResource(R.string.route_departure_charge) + ": " + it) }
                    stop.chargeDuration?.let { Text(it) }
                    stop.distanceDuration?.let { Text(it) }
                }
                HorizontalDivider()
            }
            // The action block is one item, so all its buttons come and go together with
            // isNavigationVisible.
            if (state.isNavigationVisible) {
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The car's navigation takes the route (hidden in the demo, as the car's other actions)
                        if (state.isSendToVehicleEnabled && state.isVehicleActionsVisible) {
                            // The send button needs both flags to be true. Either one being false
                            // hides it.
                            Button(onClick = viewModel::onSendToVehicle, modifier = Modifier.fillMaxWidth().testTag("route_detail_button_send_route")) {
                                Text(stringResource(R.string.route_send_to_car))
                            }
                        }
                        OutlinedButton(onClick = viewModel::onEditRoute, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.route_edit))
                        }
                        OutlinedButton(onClick = viewModel::onAddStop, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.route_add_stop))
                        }
                        OutlinedButton(onClick = viewModel::onOpenRouteSettings, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.route_settings_title))
                        }
                        // The battery levels are the electric car's (assumed: shown while its charging capability is on).
                        if (state.isChargingMebEnabled) {
                            OutlinedButton(onClick = viewModel::onOpenBatteryLevels, modifier = Modifier.fillMaxWidth()) {
                                Text(stringResource(R.string.battery_gauge_label))
                            }
                        }
                        Text(stringResource(R.string.navigation_options))
                        // The index, not the app, goes to the view model, so the view model must
                        // find the app at the same position in navigationApps. Disabled apps are
                        // still listed but cannot be clicked.
                        state.navigationApps.forEachIndexed { index, app ->
                            Button(
                                onClick = { viewModel.onOpenNavigationApp(index) },
                                enabled = app.isEnabled,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text(app.title)
                            }
                        }
                    }
                }
            }
        }
    }
}
