package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.internal.composableLambdaInstance as lambdaInstance

/**
 * The device graph's route content (NavGraphContent's destinations, each cast to the destination's content type):
 * Compose's composable lambda instance of [block] under [key], called through [RouteContent]. Compose's lambda itself
 * failed that cast (Kotlin's cast to a function type checks the arity, which for Compose's lambda reads as 2, its
 * first interface), so the wallboxes flow crashed on opening.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Suppress("UNCHECKED_CAST")
    return RouteContent(lambdaInstance(key, tracked, block)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
}

/** A destination's content: the scope, the entry, the composer and the changed flags handed to [lambda]. */
class RouteContent(private val lambda: ComposableLambda) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        lambda.invoke(scope, entry, composer, changed)
    }
}
