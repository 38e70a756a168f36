package app.consentdocs

/**
 * What the user does on a consent document screen (app.consents.EventContent): the document is HTML text, so the
 * one action in it is a tapped link.
 */
sealed interface ConsentDocumentEvent {
    /** A link in the document's text was tapped: [url] is its address. */
    data class OnUrlClicked(val url: String) : ConsentDocumentEvent
}
