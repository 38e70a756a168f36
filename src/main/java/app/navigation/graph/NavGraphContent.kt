/*
 * Registers eight screens on a Navigation Compose graph, one composable destination per route
 * string, each built from the injected view models and state holders. The class itself is the
 * graph-building lambda: invoke receives the NavGraphBuilder and adds every destination in turn.
 * Screens share state because the same holders are passed to several routes. deviceStore feeds the
 * detail, settings, location and firmware screens, and navController goes to every route except
 * the overview.
 */
package app.navigation.graph

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.LambdaDispatcher
import app.compose3.UrlCallbackHandler
import app.compose3.UrlLauncherLambda
import app.di.modules4.BillingAddressRoute
import app.di.modules4.TariffDetailsRoute
import coupons.presentation.ActionRouter
import app.charging.navigation.StateContent
import tordelin.connection.ActionTask
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * As a Function1 over NavGraphBuilder, an instance fits wherever a NavGraphBuilder.() -> Unit
 * builder block is expected, since Kotlin treats the receiver as the first parameter.
 */
class NavGraphContent(
    private val overviewViewModel: LambdaDispatcher,
    private val detailViewModel: LambdaDispatcher,
    private val deviceStore: MutableState<Any?>,
    private val navController: ActionTask,
    private val addViewModel: LambdaDispatcher,
    private val changeNameState: UrlCallbackHandler,
    private val settingsState: ActionRouter,
    private val changeAuthState: LambdaDispatcher,
    private val changeLocationState: ActionTask,
    private val firmwareState: LambdaDispatcher,
    private val firmwareUpdater: LambdaDispatcher,
    private val settingsSource: UrlCallbackHandler,
    private val nameStore: MutableState<Any?>,
    private val authModeStore: MutableState<Any?>,
    private val firmwareSource: UrlLauncherLambda
) : Function1<NavGraphBuilder, Unit> {
    override operator fun invoke(builder: NavGraphBuilder) {
        // Each route string, leading slash included, must match the string used when navigating,
        // or the destination is not found.
        builder.composable(
            "/overview",
            content = composableLambdaInstance(601452534, true, OverviewContent(overviewViewModel, detailViewModel, 0)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        builder.composable(
            "/detail",
            content = composableLambdaInstance(1105412895, true, TariffDetailsRoute(deviceStore, navController, addViewModel, changeNameState, 2)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        builder.composable(
            "/add",
            content = composableLambdaInstance(122419518, true, BraveLinState(navController, settingsState, 0)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Settings uses the first kind of ReorderableItemContent: while deviceStore holds null, it
        // invokes navController instead of drawing the screen.
        builder.composable(
            "/settings",
            content = composableLambdaInstance(
                -860573859,
                true,
                ReorderableItemContent(deviceStore, navController, changeAuthState, changeLocationState, firmwareState, firmwareUpdater, settingsSource)
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // The three change screens share StateContent and navController, and each gets its own
        // store and a different final argument.
        builder.composable(
            "/change_name",
            content = composableLambdaInstance(-1843567236, true, StateContent(nameStore, navController, 1)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        builder.composable(
            "/change_auth_mode",
            content = composableLambdaInstance(1468406683, true, StateContent(authModeStore, navController, 2)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        builder.composable(
            "/change_location",
            content = composableLambdaInstance(485413306, true, StateContent(deviceStore, navController, 3)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        builder.composable(
            "/firmware",
            content = composableLambdaInstance(-497580071, true, BillingAddressRoute(deviceStore, navController, firmwareSource, 2)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
    }
}
