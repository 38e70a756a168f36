package browser

/** Opens a link in a custom tab (or the browser): the app's deeplink handler does it. */
typealias CustomTabOpener = app.deeplink2.DeeplinkHandler
