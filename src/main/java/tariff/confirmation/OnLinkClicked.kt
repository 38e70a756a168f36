package tariff.confirmation

/**
 * Emitted when a link is clicked.
 *
 * @property uri The [String] URI of the clicked link
 */
public class OnLinkClicked(
    public val uri: String
) : UiEvent() {
    /**
     * Two events are equal when their uri strings match, regardless of identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLinkClicked) return false

        if (uri != other.uri) return false

        return true
    }

    /**
     * This hashes only uri, consistent with equals.
     */
    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = buildString {
        append("OnLinkClicked(uri=").append(uri).append(")")
    }
}
