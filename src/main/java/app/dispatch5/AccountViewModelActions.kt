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

/**
 * Where the account screen's state builder reads the car's capabilities for its brand texts
 * (`accountProvider.fetchName()`): the view model's profile fetcher, as the vehicle edit screen does.
 */
internal val AccountViewModel.accountProvider: app.account2.UserNameFetcher
    get() = sink

/** The strings the account screen's brand texts are built from. */
internal val AccountViewModel.resourceProvider: app.resources.StringResource
    get() = strings
