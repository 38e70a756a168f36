package analytics2

import analytics.Event

/**
 * Event for CTA button in application.
 *
 * @property [buttonName] name of the clicked button
 * @property [ctaType] type of the call to action
 */
data class CtaClickEvent(
    private val buttonName: String,
    private val ctaType: String,
) : Event {
    override fun getName(): String {
        return "cta_click"
    }

    /**
     * Label and CTA type go out as two separate parameters.
     */
    override fun getParams(): Set<Pair<String, String>> {
        return setOf(
            Pair("event_label", buttonName),
            Pair("cta_type", ctaType)
        )
    }
}
