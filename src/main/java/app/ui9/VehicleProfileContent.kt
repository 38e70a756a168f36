/*
 * Hosts the vehicle-profile navigation graph inside a composable and converts rotation degrees to
 * quarter turns. showVehicleProfile creates one remembered nav controller, builds four navigation
 * callbacks from it, and hands them with vin and profileUuid to ScreenContentLambda, which fills
 * the NavHost graph.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.ScreenContentLambda
import app.navigation.Config
import app.navigation.NavigateAction

/**
 * Subclasses supply onEvent to handle navigation Config events.
 */
abstract class VehicleProfileContent {

    abstract fun onEvent(event: Config)

    companion object {
        @Composable
        fun showVehicleProfile(
            vin: String,
            profileUuid: String
        ) {
            // The remembered controller survives recomposition, so the callbacks and NavHost all
            // share one back stack.
            val navController = rememberNavController()

            // Each callback makes a NavigateAction from the controller and a fixed number only
            // when invoked.
            val navigateToConnections: () -> Unit = { NavigateAction(navController, 2).invoke() }
            val navigateToActions: () -> Unit = { NavigateAction(navController, 3).invoke() }
            val navigateToChargePreferences: () -> Unit = { NavigateAction(navController, 4).invoke() }
            val navigateToSettings: () -> Unit = { NavigateAction(navController, 5).invoke() }

            NavHost(
                navController = navController,
                startDestination = "KOLA_OVERVIEW_ROUTE",
            ) {
                // Invoked with the NavHost's graph builder as receiver so it can add the
                // destinations.
                ScreenContentLambda(
                    vin,
                    navigateToConnections,
                    navigateToActions,
                    profileUuid,
                    navController,
                    navigateToChargePreferences,
                    navigateToSettings,
                ).invoke(this)
            }
        }

        // Only the exact values 0, 90, 180 and 270 are accepted, so 360 or -90 throw; for example,
        // 180 becomes 2.
        fun degreesToQuarterTurns(degrees: Int): Int = when (degrees) {
            0 -> 0

            90 -> 1

            180 -> 2

            270 -> 3

            else -> throw IllegalArgumentException("Invalid rotation: $degrees")
        }
    }
}
