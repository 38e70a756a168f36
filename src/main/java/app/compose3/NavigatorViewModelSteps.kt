package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.compose.LambdaDispatcher
import tordelin.connection.ActionTask

/*
 * The forms the flow screens (payment, subscribe: app.ui10) build their navigation graph's steps with, over the
 * screen's NavigatorViewModel (rememberViewModelNavigator): each is the view model's own member of the same type.
 */

/** The flow's NavController, as bindNavController bound it in this composition ([NavigatorViewModel.navController]). */
@Composable
fun NavigatorViewModel.rememberNavController(): NavController = navController(currentComposer)

/** The flow's route handler in the current theme's colour ([NavigatorViewModel.operationStatus]). */
@Composable
fun NavigatorViewModel.rememberRouter(): OperationRequestStatus = operationStatus(currentComposer)

/** A one-argument navigation step run with this navigator's NavController ([NavigatorViewModel.wrapLambda]). */
fun NavigatorViewModel.navigation(block: (Any?) -> Any?): ActionTask = wrapLambda { block((it as NavigatorBinding).navController) }

/** A two-argument callback run over this navigator ([NavigatorViewModel.wrapBlock]). */
fun NavigatorViewModel.callback(block: (Any?, Any?) -> Any?): LambdaDispatcher = wrapBlock(block)

/** [navigation] under the name the tariff upgrade graph (app.di.modules4.TariffUpgradeNavGraph) uses. */
fun NavigatorViewModel.createAction(block: (Any?) -> Any?): ActionTask = wrapLambda(block)

/** [callback] under the name the tariff upgrade graph uses. */
fun NavigatorViewModel.createCallback(block: (Any?, Any?) -> Any?): LambdaDispatcher = wrapBlock(block)

/** [callback] under the name the charging card flow screen (app.ui10.ToggleSection) uses for its two-argument steps. */
fun NavigatorViewModel.createAction(block: (Any?, Any?) -> Any?): LambdaDispatcher = wrapBlock(block)

/** A one-argument result step run over this navigator ([NavigatorViewModel.wrapLambda]), as ToggleSection names it. */
fun NavigatorViewModel.registerResult(block: (Any?) -> Any?): ActionTask = wrapLambda(block)
