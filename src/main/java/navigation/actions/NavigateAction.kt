package navigation.actions

import navigation.core.ComposeRetryTarget
import navigation.core.NavigatorBuilder

class NavigateAction(
    private val navController: ComposeRetryTarget,
    private val actionId: Int
) : Function1<NavigatorBuilder, Unit> {

    override fun invoke(builder: NavigatorBuilder) {
        when (actionId) {
            // Each id picks back-stack options; any id above 4 restores saved state. The current
            // entry must have a route for ids 0, 1 and above 4, or the assertion throws.
            0 -> builder.route(navController.currentEntry().route!!) { launchSingleTop = true }
            // Pops everything up to the graph start, including it, before navigating.
            1 -> builder.route(navController.currentEntry().route!!) { popUpTo(0) { inclusive = true } }
            2 -> builder.destination(navController.currentEntry().id) { inclusive = true }
            3 -> builder.destination(navController.currentEntry().id) { inclusive = false }
            4 -> builder.destination(navController.currentEntry().id) { saveState = false }
            else -> builder.route(navController.currentEntry().route!!) { restoreState = true }
        }
    }
}
