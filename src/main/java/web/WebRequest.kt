package web

/** A web page to open through the deep-link handler, with how to open it. */
class WebRequest(
    @JvmField val url: String,
    @JvmField val openInBrowser: Boolean = false,
    @JvmField val clearCookies: Boolean = false,
    @JvmField val showToolbar: Boolean = false,
    @JvmField val closeOnRedirect: Boolean = false,
)
