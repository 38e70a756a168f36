package app.charging4

import web.WebRequest

/*
 * What the Zensania legal notice screen (app.ui9.LegalNoticeScreen) calls on its view model, HomeViewModel (the legal
 * documents' links, LinksState): back (its injected ListenerInvoker, which navigates back), and a link opened in the
 * browser (its injected UrlRequestInvoker, with the flags the release's compiled onLink gives the deeplink handler,
 * as LocaleAwareViewModel opens its pages).
 */

/** Back to the previous screen. */
fun HomeViewModel.onBack() {
    repository.invoke()
}

/** Opens [link]'s page in the browser. */
fun HomeViewModel.onLink(link: Link2) {
    analytics.requestWith(WebRequest(link.url, true, true, false, false))
}
