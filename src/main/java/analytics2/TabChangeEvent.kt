package analytics2

import analytics.Event

/**
 * Event for tab change in application.
 *
 * @property [tabName] name of the selected tab
 */
data class TabChangeEvent (
    private val tabName: String,
) : Event {
    override fun getName(): String {
        return "tab_change"
    }

    /**
     * The tab name goes under event_label, the same key that button clicks use.
     */
    override fun getParams(): Set<Pair<String, String>> {
        return setOf(Pair("event_label", tabName))
    }
}
