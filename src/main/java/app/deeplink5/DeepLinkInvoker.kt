/*
 * Wraps a fixed link as a Producer so that invoking it opens the link with a cleared back stack
 * and a login-status check.
 */
package app.deeplink5

import app.action3.Producer
import cz.beldavik.prinenix.library.deeplink.model.Link

/**
 * Opens the Link it is constructed with.
 */
internal class DeepLinkInvoker(
    private val navigator: Navigator,
    private val deepLink: Link,
) : Producer<Unit> {

    override fun invoke(): Unit = navigator.openDeepLink(
        deepLink = deepLink,
        clearBackstack = true,
        checkUserLoggedInStatus = true,
    )
}
