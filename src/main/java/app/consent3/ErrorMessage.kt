@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

// An error message to be displayed to the user.
@Serializable(with = ErrorMessageSerializer::class)
class ErrorMessage(displayHeadline: String?, seenMask: Int, displayMessage: String?) {

    // An appropriate headline to display to the user.
    val displayHeadline: String

    // A descriptive error message for the user.
    val displayMessage: String

    /**
     * 3 covers bits 0 and 1. For example, mask 1 (headline only) throws and names displayMessage
     * as the missing field. The !! below is reached only when both bits are set.
     */
    init {
        // Both elements are required
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, ErrorMessageSerializer.descriptor)
        }
        this.displayHeadline = displayHeadline!!
        this.displayMessage = displayMessage!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorMessage) {
            return false
        }
        if (displayHeadline != other.displayHeadline) {
            return false
        }
        if (displayMessage != other.displayMessage) {
            return false
        }
        return true
    }

    /**
     * Combines the two strings with multiplier 31, matching the fields that equals compares.
     */
    override fun hashCode(): Int = displayHeadline.hashCode() * 31 + displayMessage.hashCode()

    override fun toString(): String =
        "ErrorMessage(displayHeadline=$displayHeadline, displayMessage=$displayMessage)"
}
