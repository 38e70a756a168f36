package app.model

/**
 * One of the Plug & Charge legal documents the app links to: its [type] and the [url] it opens. The links screen
 * (HomeViewModel) titles them by type: FAQ, privacy policy, terms.
 */
data class LinkEntry(
    val type: LinkType,
    val url: String,
)

/** The kinds of legal document, in the order the links screen titles them by. */
enum class LinkType {
    Faq,
    Privacy,
    Terms,
}
