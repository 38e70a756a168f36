package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher

/**
 * The content of the tariff flows' first destination: the tariff selection ([app.ui10.TariffSelectionRoute]) for
 * [tariffId], whose picked tariff goes to [onTariffSelected]. [kind] tells the two flows' routes apart (0: the
 * subscription flow's "/tariff_selection", whose callback moves on to the tariff's details; 1: the upgrade or
 * follow-up flow's "/tariff_upgrade_follow_up_selection", whose callback keeps the pick in the flow's state); both
 * show the same selection screen.
 */
class TariffSelectionRoute(
    private val tariffId: String?,
    private val onTariffSelected: LambdaDispatcher,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.ui10.TariffSelectionRoute(tariffId, onTariffSelected) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
