package analytics

/**
 * An analytics event that is recorded under its own [name] and carries no parameters
 * (e.g. "Contact us - Report issue - Success", which CryptoCallTask's default kind supplies).
 */
data class AnalyticsEvent(private val name: String) : Event {
    override fun getName(): String = name

    override fun getParams(): Set<Pair<String, String>> = emptySet()
}
