@file:JvmName("ChargingScreenUtilsKt")

package app.ui9

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get

// What the callers of ChargingScreenUtilsKt use (ChargingScreenUtils.kt, the same file class, also holds an uncalled
// offline Plug & Charge screen (OfflineChargingScreen) over app.locals' lokatorLocal/rememberNavigator, a
// rememberViewModel and the multicharge SDK's LanveZoOfflineUi, which no file declares; it is left out of the build): the
// navigation destination builder and the px/dp conversions.

/**
 * By default the pop transitions reuse the enter and exit transitions, so leaving a destination
 * through back navigation animates the same way as navigating to it.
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
            // Each named argument is registered on the destination before it is built.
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
 * The conversion uses system display metrics rather than the context's, and truncates toward zero.
 * For example, 10.5 at density 2.0 gives 21, and 10.3 gives 20.
 */
fun Float.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns a plain Float rather than a Dp value, dividing by the same system density that toPx
 * uses.
 */
fun Number.toDp() = toFloat() / Resources.getSystem().displayMetrics.density
