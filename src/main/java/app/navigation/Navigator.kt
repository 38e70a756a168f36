package app.navigation

/**
 * Moves between the app's routes for view models and actions that hold no NavController of their
 * own.
 */
interface Navigator {
    fun navigate(route: String)

    fun navigateBack()
}
