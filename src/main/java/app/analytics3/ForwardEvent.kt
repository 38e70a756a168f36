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
     * The Java actions' form of a call that left some arguments at their defaults: [defaults] marks
     * them (bit n for parameter n), and the values passed there are the placeholders false/null,
     * which are also the defaults, so every value is taken as given.
     */
    constructor(
        route: ActionKind,
        clearBackStack: Boolean,
        clearBackStackRoute: ActionKind?,
        inclusive: Boolean,
        backStackRoutes: List<ActionKind>?,
        popUpToRoute: Boolean,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(route, clearBackStack, clearBackStackRoute, inclusive, backStackRoutes, popUpToRoute)
}
