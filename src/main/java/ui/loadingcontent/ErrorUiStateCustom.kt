/*
 * Error content carrying its own headline and message text, compared by value on both fields.
 */
package ui.loadingcontent

class ErrorUiStateCustom (
    val headline: String,
    val message: String,
) : ErrorUiStateContent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorUiStateCustom) return false

        if (headline != other.headline) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Combines both fields as 31 * headline hash + message hash, matching exactly the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = headline.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("Custom(")
        append("headline=$headline")
        append(", message=$message")
        append(")")
    }
}
