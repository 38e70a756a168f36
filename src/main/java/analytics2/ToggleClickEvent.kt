/*
 * Analytics event for a toggle: the event name encodes the new on or off state, and the toggle's
 * label is the only parameter.
 */
package analytics2

import analytics.Event

/**
 * Event for toggle in application.
 *
 */
data class ToggleClickEvent(
    private val toggleName: String,
    private val value: Boolean,
) : Event {

    /**
     * Stores the CharSequence's string form, so data class equality and hashing compare plain
     * text.
     */
    constructor(toggleName: CharSequence, value: Boolean) : this(toggleName.toString(), value)

    override fun getParams(): Set<Pair<String, String>> {
        return setOf(Pair("event_label", toggleName))
    }

    override fun getName(): String {
        return if (value) {
            "toggle_on"
        } else {
            "toggle_off"
        }
    }

}
