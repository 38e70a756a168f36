@file:JvmName("DestinationContentKt")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.batterycharging.ChargingScreen
import app.screens2.StateContent
import androidx.compose.material3.Text
import app.theme2.LocalAppTypography
import app.theme2.LocalDimensions
import app.theme2.body
import app.ui.theme.VehicleStatusCard
import app.ui9.RemoteTripStatisticsScreen
import app.ui9.resourceTag
import app.vehicle.ui3.VehicleViewModel
import org.koin.androidx.compose.koinViewModel
import app.R

/**
 * The delivered car's screen (route DeliveredInspect, its bottom-bar tab): the car's name (a tap opens the garage, as
 * the ordered car's home's name does) with the message centre's bell and its last update (app.vehicle.ui3.VehicleViewModel, the selected delivered car), its quick actions (app.screens2.ParkingScreen: honk,
 * flash, the parked position; VehicleControlViewModel) under the enrollment and service partner banners
 * (app.screens2.ServiceBannerHost over banner.CarStateViewModel), then the car's cards, each over its own view model:
 * the vehicle status with the lock switch (DeviceSecurityViewModel), the air conditioning (ThermostatViewModel; a car
 * whose air conditioning has a heating source, the feature ClimateControlMod3, the Mod3 climate tile over GarageViewModel), the
 * charging (ChargeLimitViewModel2, app.batterycharging.ChargingScreen), the departure timers (ForecastViewModel) and the
 * trip statistics (app.viewmodel6.SessionViewModel, app.ui9.RemoteTripStatisticsScreen: a tap opens their detail) and
 * the service partner (app.ui9.PlugChargeScreens' service panel over app.booking2.ServiceListViewModel: it opens the
 * service dashboard, which the car tab's deep link inspect/service-partner also opens), and the how-to videos' entry
 * (app.screens2.HowToVideosButton: it opens the car's equipment with its videos). A card that its car does not
 * offer draws nothing (its view mode).
 */
@Composable
fun DestinationContent() {
    val viewModel = koinViewModel<VehicleViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    val cardModifier = Modifier.fillMaxWidth().padding(bottom = LocalDimensions.current.padding)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(LocalDimensions.current.padding)) {
        // The car's name, and beside it the bell that opens the message centre (VehicleViewModel's OpenMessageCenterAction,
        // held and called by nothing), as the ordered and car-less home's top bar has it (VehicleSummarySection)
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(text = state.vehicleName, style = LocalAppTypography.current.body, modifier = Modifier.weight(1f).clickable { viewModel.refreshVehicle.invoke() })
            androidx.compose.material3.IconButton(onClick = { viewModel.vehicleKeys.invoke() }, modifier = Modifier.resourceTag(R.string.notifications_title)) {
                VehicleSummaryIcon()
            }
        }
        StateContent(state = state, modifier = Modifier.padding(bottom = LocalDimensions.current.padding))
        // The enrollment and service partner banners (the latter while the car offers a service partner but has none)
        app.screens2.ServiceBannerHost(cardModifier, isEnabled = state.allowServicePartnerBanner)
        app.screens2.ParkingScreen()
        VehicleStatusCard(cardModifier)
        if (app.feature.Feature.ClimateControlMod3 in state.deliveredVehicleFeatures) ClimateControlRoute(cardModifier) else ActiveRewardCard(cardModifier)
        ChargingScreen(cardModifier)
        DeparturePlannerScreen(cardModifier)
        RemoteTripStatisticsScreen(cardModifier)
        app.ui9.PlugChargeScreens.ServicePanel(cardModifier)
        app.screens2.HowToVideosButton(cardModifier)
        // The car's details (name, plate, VIN, certificate) once loaded: the only control that opens them
        // (app.ui9.BatteryChargingRoute, an empty state that TripDetailsState's VehicleDetailsAction opens on a tap)
        if (state.isVehicleDetailAvailable) app.ui9.BatteryChargingRoute(cardModifier)
    }
    // The app rating prompt over the screen, once its rules let it show
    if (state.isAppRatingDialogVisible) design.AppRatingDialog(onDismiss = viewModel::onAppRatingDialogDismiss)
}
