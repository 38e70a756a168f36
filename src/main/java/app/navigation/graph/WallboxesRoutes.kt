package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.navigation4.screenMissing
import app.screens2.WallboxesOverview
import coupons.presentation.ActionRouter
import tordelin.connection.ActionTask

/*
 * Two of the wallboxes flow's routes as NavGraphContent builds them (a route's content is a function of the
 * destination's scope, entry, composer and changed flags, run as a composable lambda).
 */

/** "/overview": the wallboxes overview (WallboxesOverview) with the two steps its view model is built with. */
class OverviewContent(
    private val firstAction: LambdaDispatcher,
    private val secondAction: LambdaDispatcher,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind) {
            0 -> ({ WallboxesOverview(firstAction, secondAction) })
            else -> throw IllegalStateException("OverviewContent kind $kind is built by no caller")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * "/add": a wallbox added through its onboarding (app.ui10.OnboardingScreen with the back and close steps, in
 * PrivorioOnboardingScreens.kt, left out of the build: its route, events and view model exist nowhere), so the route
 * fails as a missing screen until that file comes back.
 */
class BraveLinState(
    private val onBack: ActionTask,
    private val onClose: ActionRouter,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> screenMissing("/add (wallbox onboarding)")
            else -> throw IllegalStateException("BraveLinState kind $kind is built by no caller")
        }
    }
}
