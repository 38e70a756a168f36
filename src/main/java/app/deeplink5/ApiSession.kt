package app.deeplink5

/**
 * The navigator as the deep-link actions hold it: it opens the screen that a deep link names.
 */
interface ApiSession {
    fun handleDeepLink(deeplink: String, clearBackStack: Boolean, addChildDestinationsToBackStack: Boolean)
}
