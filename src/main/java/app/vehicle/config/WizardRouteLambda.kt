package app.vehicle.config

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry

/**
 * A navigation destination's content that draws the wizard's [content] (the charge point wizard's
 * route, kind 1: the content as it is, with no frame of its own).
 */
class WizardRouteLambda(
    val content: ComposableLambda,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
