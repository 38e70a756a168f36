package app.ui10

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The flow screens' navigation host (paymentFlowScreen, subscribeFlowScreen): [navController] is the flow
 * navigator's controller (NavigatorViewModel.navController, the rememberNavController() that
 * rememberViewModelNavigator bound, so a NavHostController) and [builder] one of the R8-merged graph classes
 * (ZendaVoNavGraph, TariffNavGraph) that fill the graph when invoked on its builder. Hosts them in the library's
 * NavHost, starting at [startDestination].
 */
@Composable
fun NavHost(navController: NavController, startDestination: String, builder: NavGraphBuilder.() -> Any?) {
    androidx.navigation.compose.NavHost(navController as NavHostController, startDestination) { builder() }
}
