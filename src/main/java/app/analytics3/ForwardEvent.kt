package app.analytics3

/**
 * Opens [route]. With [clearBackStack] the back stack is popped first, up to [clearBackStackRoute]
 * ([inclusive] or not) or entirely when that is null; [backStackRoutes] are pushed beneath the
 * target, and with [popUpToRoute] an entry of the target already on the stack is returned to.
 */
data class ForwardEvent(
    val route: ActionKind,
    val clearBackStack: Boolean = false,
    val clearBackStackRoute: ActionKind? = null,
    val inclusive: Boolean = false,
    val backStackRoutes: List<ActionKind>? = null,
    val popUpToRoute: Boolean = false,
) : NavigationEvent
