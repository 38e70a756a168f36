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
{
    /**
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (2 clearBackStack,
     * 4 clearBackStackRoute, 8 inclusive, 16 backStackRoutes, 32 popUpToRoute) gives that field
     * its default, as the Kotlin defaults above.
     */
    constructor(
        route: ActionKind,
        clearBackStack: Boolean,
        clearBackStackRoute: ActionKind?,
        inclusive: Boolean,
        backStackRoutes: List<ActionKind>?,
        popUpToRoute: Boolean,
        defaultsMask: Int,
    ) : this(
        route,
        defaultsMask and 2 == 0 && clearBackStack,
        if (defaultsMask and 4 != 0) null else clearBackStackRoute,
        defaultsMask and 8 == 0 && inclusive,
        if (defaultsMask and 16 != 0) null else backStackRoutes,
        defaultsMask and 32 == 0 && popUpToRoute,
    )
}
