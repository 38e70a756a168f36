package web

/**
 * A web page to open for the user (the sign-in page, account pages); the flags go to the deeplink
 * handler's open in this order.
 */
data class WebRequest(
    @JvmField val url: String,
    @JvmField val openInBrowser: Boolean = false,
    @JvmField val clearCookies: Boolean = false,
    @JvmField val showToolbar: Boolean = false,
    @JvmField val closeOnRedirect: Boolean = false,
)
