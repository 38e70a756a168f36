/*
 * Connects Compose screens to navigation and converts between pixel and density-independent sizes.
 * OfflineChargingScreen reads two flows from a ContractViewModel that is keyed by the VIN. A
 * change in displayState is passed to onStateChanged together with the navigation callbacks, while
 * uiState is drawn by the offline UI taken from lokatorLocal. composableDestination registers a
 * Compose route with its arguments and its four transitions.
 */
package app.ui9


import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import app.locals.lokatorLocal
import app.locals.rememberNavigator
import app.vehicle.viewmodel.ContractViewModel
import veltenor.charging.multicharge.kitten.plugandchargeoffline.presentation.LanveZoOfflineUi

@Composable
fun OfflineChargingScreen(vin: String, gotoPcidshare: (String) -> Unit, gotoSubscribeFlow: () -> Unit) =
    with(rememberViewModel<ContractViewModel> { vin }) {
        val state = displayState.collectAsState().value
        // These wrappers let the running effect use the latest callbacks and navigator without
        // restarting when the caller passes new lambdas.
        val currentGotoPcidshare = rememberUpdatedState(gotoPcidshare)
        val currentGotoSubscribeFlow = rememberUpdatedState(gotoSubscribeFlow)
        val currentNavigator = rememberUpdatedState(rememberNavigator())
        // The effect restarts only when a state that is not equal to the last one arrives, so each
        // new display state reaches onStateChanged once.
        LaunchedEffect(state) {
            onStateChanged(state, currentGotoPcidshare.value, currentGotoSubscribeFlow.value, currentNavigator.value)
        }
        // Rendering follows uiState, while navigation follows displayState. The lokatorLocal value
        // must be a LanveZoOfflineUi, or the cast throws ClassCastException.
        val offlineState = uiState.collectAsState().value
        (lokatorLocal.current as LanveZoOfflineUi).Content(offlineState)
    }

/**
 * The pop transitions default to the enter and exit transitions, so a route that sets only those
 * also uses them when going back.
 */
fun NavGraphBuilder.composableDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    destination(
        ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], route, content).apply {
            // Each NamedNavArgument is split into its name and its NavArgument.
            arguments.forEach { (argumentName, argument) -> argument(argumentName, argument) }
            // No deep links are registered for these destinations.
            emptyList<NavDeepLink>().forEach { deepLink -> deepLink(deepLink) }
            this.enterTransition = enterTransition
            this.exitTransition = exitTransition
            this.popEnterTransition = popEnterTransition
            this.popExitTransition = popExitTransition
        }
    )
}

/**
 * The result is truncated, not rounded. At density 2.625, 10f gives 26.25, which becomes 26.
 */
fun Float.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The result is a plain Float in dp, based on the system density. At density 2.625, 42 px gives
 * 16.0.
 */
fun Number.toDp() = toFloat() / Resources.getSystem().displayMetrics.density
