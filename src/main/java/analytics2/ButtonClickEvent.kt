package analytics2

import analytics.Event

/**
 * Event for button in application.
 *
 * @property [buttonName] name of the clicked button
 */
data class ButtonClickEvent(
    private val buttonName: String,
) : Event {
    /** A resource text as the label (Java callers hand AndroidResources.getText's CharSequence). */
    constructor(buttonName: CharSequence) : this(buttonName.toString())

    override fun getName(): String {
        return "button_click"
    }

    /**
     * Only the button name is sent, under the event_label key.
     */
    override fun getParams(): Set<Pair<String, String>> {
        return setOf(Pair("event_label", buttonName))
    }

}
