package charging

import app.analytics3.ActionKind

/**
 * The app navigator as Koin hands it out under this type: it opens the screen of an action, a
 * deep link and the app's main destinations.
 */
interface HttpClientHolder {
    fun navigateTo(action: ActionKind)

    fun handleDeepLink(deeplink: String, clearBackStack: Boolean, addChildDestinationsToBackStack: Boolean)

    fun navigateToHome()

    fun navigateToDefault()

    fun navigateToLogin(clearBackStack: Boolean)

    fun navigateToMaps()

    fun navigateToSubscriptions()
}
