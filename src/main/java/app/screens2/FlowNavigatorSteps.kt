package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.LambdaDispatcher
import app.compose3.NavigatorBinding
import app.compose3.NavigatorViewModel
import tordelin.connection.ActionTask

/*
 * The steps the wallboxes flow screen (ChargingScreens.WallboxesFlowScreen) registers on its navigator for its graph:
 * each runs over the navigator's current binding ([NavigatorViewModel.wrapLambda], [NavigatorViewModel.wrapBlock]).
 */

/** A step run with the flow's nav controller. */
fun NavigatorViewModel.destination(block: (NavController) -> Unit): ActionTask =
    wrapLambda { binding -> block((binding as NavigatorBinding).navController) }

/** A screen's step: run with the id the screen hands on (a wallbox's, a charger's, a session's) and the nav controller. */
fun NavigatorViewModel.screen(block: (String?, NavController) -> Unit): LambdaDispatcher =
    wrapBlock { navController, id -> block(id as? String, navController as NavController) }

/** The flow's nav controller for its NavHost (the one the navigator is bound to in this composition). */
@Composable
fun NavigatorViewModel.rememberNavController(): NavHostController = navController(currentComposer) as NavHostController
