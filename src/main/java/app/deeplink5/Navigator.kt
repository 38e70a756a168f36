package app.deeplink5

import cz.beldavik.prinenix.library.deeplink.model.Link

/**
 * The navigator as the deep-link handler holds it: it closes the screen that received the link, or
 * opens the link in the app.
 */
internal interface Navigator {
    fun finish(replace: Boolean)

    fun openDeepLink(deepLink: Link, clearBackstack: Boolean, checkUserLoggedInStatus: Boolean)
}
