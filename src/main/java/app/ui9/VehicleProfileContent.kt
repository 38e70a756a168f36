package app.ui9

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.Config

abstract class VehicleProfileContent {

    abstract fun onEvent(event: Config)

    companion object {
        @Composable
        fun showVehicleProfile(
            vin: String,
            profileUuid: String
        ) {
            // The controller is remembered, so the back stack survives recomposition while this
            // composable stays in the composition.
            val navController = rememberNavController()

            // The route strings must match the destinations that vehicleProfileGraph registers, or
            // navigate throws at runtime.
            val navigateToConnections: () -> Unit = { navController.navigate("KOLA_CONNECTIONS_ROUTE") }
            val navigateToActions: () -> Unit = { navController.navigate("KOLA_ACTIONS_ROUTE") }
            val navigateToChargePreferences: () -> Unit = { navController.navigate("KOLA_CHARGE_PREF_MAIN_ROUTE") }
            val navigateToSettings: () -> Unit = { navController.navigate("KOLA_SETTINGS_ROUTE") }

            NavHost(
                navController = navController,
                startDestination = "KOLA_OVERVIEW_ROUTE",
            ) {
                vehicleProfileGraph(
                    vin,
                    navigateToConnections,
                    navigateToActions,
                    profileUuid,
                    navController,
                    navigateToChargePreferences,
                    navigateToSettings,
                )
            }
        }

        // Only exact right angles are accepted, for example 90 gives 1; negative or non-normalised
        // values such as -90 or 360 throw.
        fun degreesToQuarterTurns(degrees: Int): Int = when (degrees) {
            0 -> 0

            90 -> 1

            180 -> 2

            270 -> 3

            else -> throw IllegalArgumentException("Invalid rotation: $degrees")
        }
    }
}
