package app.screens2

import app.theme2.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose3.NavigatorViewModel
import app.ui9.chargingStatsRoute

// What ChargingScreens2's screens call besides their own composables.

/** The navigator's nav controller (the flow's own, made by rememberViewModelNavigator). */
@Composable
fun NavigatorViewModel.navController(): NavHostController = navController(currentComposer) as NavHostController

/** The charging statistics' (GarviVia) destinations: their overview at "/overview" (app.ui9.chargingStatsRoute). */
fun NavGraphBuilder.garviViaDestinations() {
    composable("/overview") { chargingStatsRoute() }
}

/** The body text's style. */
fun Typography.getBodyMedium(): TextStyle = bodyMedium
