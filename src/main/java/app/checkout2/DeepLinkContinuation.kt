/*
 * Handles an incoming deep link on MainViewModel. It runs the loading flow, then picks the given
 * link or a stored string wrapped as a Link. A failed version gate ends at the failure navigator.
 * Otherwise the link is resolved, unless consent fails and root detection applies.
 */
package app.checkout2

import app.action3.FlowHelper
import app.consent6.isRootDetected
import app.consent6.check
import cz.beldavik.prinenix.library.deeplink.model.Link

suspend fun MainViewModel.handleDeepLink(
    deepLink: Link?,
) {
    FlowHelper.execute(loadingFlow)

    // Without an explicit link, fall back to the stored one
    val resolvedLink = deepLink
        ?: (FlowHelper.execute(linkSource) as String?)?.let { Link(it) }

    // When the gate fails, neither the consent check nor link resolution runs.
    if (!sessionChecker.checkVersionGate()) {
        FlowHelper.execute(failureNavigator)
        return
    }

    // A passing consent check resolves the link directly and skips root detection.
    val isActivated = consentFlag.check(Unit)
    if (isActivated) {
        resolveDeepLink(resolvedLink)
        return
    }

    val showRootCheck = featureFlags.isRootDetected()
    if (showRootCheck) {
        // The root-status update receives the raw argument's value, which is null when no link was
        // passed.
        toastSender.updateRootStatus(deepLink?.value)
    } else {
        resolveDeepLink(resolvedLink)
    }
}
