package app.links

/**
 * Opening a link from a view model: the url is handed to [open]'s callback, which stores it in
 * the screen state; the screen then opens it in the browser.
 */
object UrlLauncher {
    fun open(url: String, onOpen: (String) -> Unit) {
        onOpen(url)
    }
}
