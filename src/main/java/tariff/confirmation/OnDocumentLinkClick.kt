package tariff.confirmation

/**
 * Emitted when the user clicks the link to open a document.
 *
 * @property url Address of the document to display
 */
public class OnDocumentLinkClick(
    public val url: String
) : UiEvent() {
    /**
     * Two events are equal when their url strings match, so repeated clicks on the same link
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDocumentLinkClick) return false

        if (url != other.url) return false

        return true
    }

    /**
     * This matches equals, which compares only url.
     */
    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = buildString {
        append("OnDocumentLinkClick(url=").append(url).append(")")
    }
}
