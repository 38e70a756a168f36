/*
 * Carries the URL and flags of one deep-link open request.
 */
package app.deeplink2

import java.net.URL

data class Open(
    val url: URL,
    val isStartAnimationEnabled: Boolean,
    val isEndAnimationEnabled: Boolean,
    val isExpectsDeeplink: Boolean,
    val useExternalBrowser: Boolean
) : DeeplinkAction()
