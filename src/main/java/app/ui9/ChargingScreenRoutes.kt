package app.ui9

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

/**
 * [composableDestination] in the form the compiled navigation graphs call it: the builder first, the
 * route, its arguments and the four transitions (a slot left at its default is passed null, and
 * [defaults] is the compiled mask of those slots), then the stored composable lambda that draws the
 * destination, called with the destination's scope, its back-stack entry and the composer.
 */
object ChargingScreenUtils {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun addScreen(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        content: ComposableLambda,
        defaults: Int,
    ) {
        val enter = enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        val exit = exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
        builder.composableDestination(
            route,
            arguments ?: emptyList(),
            enter,
            exit,
            (popEnterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?) ?: enter,
            (popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) ?: exit,
        ) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }

    /** The same registration, as the charging (KOLA) graph calls it. */
    @JvmStatic
    fun addComposableDestination(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        enterTransition: Any?,
        exitTransition: Any?,
        popEnterTransition: Any?,
        popExitTransition: Any?,
        content: ComposableLambda,
        defaults: Int,
    ) = addScreen(builder, route, arguments, enterTransition, exitTransition, popEnterTransition, popExitTransition, content, defaults)
}
