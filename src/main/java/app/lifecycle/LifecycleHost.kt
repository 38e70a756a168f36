package app.lifecycle

/**
 * The navigator as the app's lifecycle holds it: it goes back to the home screen.
 */
interface LifecycleHost {
    fun navigateToHome()
}
