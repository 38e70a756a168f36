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
) : NavigationEvent {

    /**
     * The release build's call shape with default arguments (Java callers write
     * `new ForwardEvent(route, true, null, false, null, false, 56)`): a set bit of [defaults] takes that
     * parameter's default (bit 1 clearBackStack, bit 2 clearBackStackRoute, bit 3 inclusive, bit 4
     * backStackRoutes, bit 5 popUpToRoute).
     */
    constructor(
        route: ActionKind,
        clearBackStack: Boolean,
        clearBackStackRoute: ActionKind?,
        inclusive: Boolean,
        backStackRoutes: List<ActionKind>?,
        popUpToRoute: Boolean,
        defaults: Int,
    ) : this(
        route,
        if (defaults and 2 != 0) false else clearBackStack,
        if (defaults and 4 != 0) null else clearBackStackRoute,
        if (defaults and 8 != 0) false else inclusive,
        if (defaults and 16 != 0) null else backStackRoutes,
        if (defaults and 32 != 0) false else popUpToRoute,
    )
}
