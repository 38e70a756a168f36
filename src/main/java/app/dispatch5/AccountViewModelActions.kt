package app.dispatch5

import web.WebRequest

/** The consent checkbox was ticked or unticked. */
fun AccountViewModel.onConsentUpdate(checked: Boolean) {
    updateState(state.copy(isChecked = checked))
}

/**
 * A link of the consent text opens in the web opener (the held UrlRequestInvoker: the request is
 * sent when it is made; the returned flow only waits for a result, which the screen does not need).
 */
fun AccountViewModel.onConsentLinkOpen(url: String) {
    tracker.requestWith(WebRequest(url))
}

/** Opens the services coverage (ApiRouteY, the route both the consent and the account screens hold). */
fun AccountViewModel.onShowServicesCoverage() {
    loader.invoke()
}
