@file:JvmName("DestinationContentKt")
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions
import app.ui.theme.VehicleStatusCard

/**
 * The delivered car's screen (route DeliveredInspect, its bottom-bar tab): the car's cards in a column, each over its
 * own view model: the vehicle status with the lock switch (DeviceSecurityViewModel), the air conditioning
 * (ThermostatViewModel, ActiveRewardCard) and the departure planner (ForecastViewModel, the next departure). A card
 * that its car does not offer draws nothing (its view mode).
 * Not drawn yet: the charging card (app.batterycharging.ChargingScreen), whose flow does not run yet, and the car's
 * name and last update over app.vehicle.ui3.VehicleViewModel, whose feature gate reaches the same unbuilt flow arm.
 */
@Composable
fun DestinationContent() {
    val cardModifier = Modifier.fillMaxWidth().padding(bottom = LocalDimensions.current.padding)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(LocalDimensions.current.padding)) {
        VehicleStatusCard(cardModifier)
        ActiveRewardCard(cardModifier)
        DeparturePlannerScreen(cardModifier)
    }
}
