package analytics

/**
 * The view of one screen that analytics records, under the screen's tracking name (none when the
 * screen has no tracking name).
 */
data class TrackedScreen(private val screenName: String?) : Event {
    override fun getName(): String = "screen_view"

    /** The screen's name goes under screen_name; a screen without a name records no parameter. */
    override fun getParams(): Set<Pair<String, String>> =
        screenName?.let { setOf(Pair("screen_name", it)) } ?: emptySet()
}
