package app.deeplink5

import app.action3.Producer
import cz.beldavik.prinenix.library.deeplink.model.Link

/**
 * The Link passed here is produced by casting Unit, not built from any URL.
 */
internal class DeepLinkInvoker(
    private val navigator: Navigator,
) : Producer<Unit> {

    /**
     * The backstack is cleared, and the call asks for the logged-in status to be checked.
     */
    override fun invoke(): Unit = navigator.openDeepLink(
        deepLink = Unit as Any as Link,
        clearBackstack = true,
        checkUserLoggedInStatus = true,
    )
}
