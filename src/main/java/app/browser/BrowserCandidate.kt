package app.browser

/**
 * A browser that can show Custom Tabs, ranked by how much the app prefers it when several are
 * installed (Chrome 3, Samsung Internet 2, Firefox 1, any other 0; the highest is used).
 */
data class BrowserCandidate(val packageName: String, val priority: Int)
