/*
 * Configures the popUpTo behaviour of a NavOptionsBuilder, chosen by actionId and mostly relative
 * to the NavController's current destination.
 */
package navigation.actions

import androidx.navigation.NavController as ComposeRetryTarget
import androidx.navigation.NavOptionsBuilder as NavigatorBuilder

class NavigateAction(
    private val navController: ComposeRetryTarget,
    private val actionId: Int
) : Function1<NavigatorBuilder, Unit> {

    override fun invoke(builder: NavigatorBuilder) {
        when (actionId) {
            // Ids 0, 2, 3, 4 and the default case read currentDestination with !!, so they throw
            // when there is no current destination. Id 0 and the default case also require that
            // destination to have a route.
            0 -> builder.popUpTo(navController.currentDestination!!.route!!) { builder.launchSingleTop = true }
            1 -> builder.popUpTo(0) { inclusive = true }
            2 -> builder.popUpTo(navController.currentDestination!!.id) { inclusive = true }
            3 -> builder.popUpTo(navController.currentDestination!!.id) { inclusive = false }
            4 -> builder.popUpTo(navController.currentDestination!!.id) { saveState = false }
            else -> builder.popUpTo(navController.currentDestination!!.route!!) { builder.restoreState = true }
        }
    }
}
