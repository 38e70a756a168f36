package app.deeplink5

import cz.beldavik.prinenix.library.deeplink.model.Link

/**
 * The deep-link handler's [Navigator] on the app's navigator ([app.flags3.Navigator], the one that the main screen's
 * navigation host collects): a closed link screen is replaced by the default screen with a cleared back stack (or,
 * without replace, left by one back step); a link is opened as the deep-link actions open one (handleDeepLink).
 */
internal class AppDeepLinkNavigator(private val navigator: app.flags3.Navigator) : Navigator {
    override fun finish(replace: Boolean) {
        if (replace) {
            navigator.navigateToDefault()
        } else {
            navigator.navigateUp()
        }
    }

    override fun openDeepLink(deepLink: Link, clearBackstack: Boolean, checkUserLoggedInStatus: Boolean) {
        navigator.handleDeepLink(deepLink.value, clearBackstack, checkUserLoggedInStatus)
    }
}
