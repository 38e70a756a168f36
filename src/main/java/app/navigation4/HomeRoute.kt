package app.navigation4

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.action3.FlowHelper
import app.modules4.CoroutineDispatchers
import app.vehicle.delivery.Vin
import org.koin.compose.koinInject

/**
 * The Home route's screen (route home, Battery.INSTANCE_1): one route for both homes (NavigationMappers' asRoute gives
 * Home for DeliveredHomeDestination and OrderedHomeDestination, asRouteOrNull for the deep links app/home and
 * app/orderedHome), chosen by the selected car's kind as the bottom bar chooses its car tab (ConfigChangeCoroutine 2:
 * the chosen vehicle's identifier, VehicleIdentifierRepository's shared identifiers read through CoroutineDispatchers):
 * a delivered car (a VIN) shows its screen, app.ui10.DestinationContent (the tree holds no other delivered
 * home); an ordered car (a commission id) shows the ordered car's home, app.ui10.HomeScreen (PresenterViewModel).
 * Assumption: with no car chosen (no identifier yet) the ordered home shows, whose add-a-car button opens the VIN input
 * (HomeBottomBar).
 */
@Composable
fun HomeRoute() {
    val identifiers = koinInject<CoroutineDispatchers>()
    val selected by remember(identifiers) { FlowHelper.toFlow(identifiers) }.collectAsState(initial = null)
    if (selected is Vin) app.ui10.DestinationContent() else app.ui10.HomeScreen(rememberScrollState())
}
