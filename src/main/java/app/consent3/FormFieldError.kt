@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

// This model represents a single error in a submitted form.
@Serializable(with = FormFieldErrorSerializer::class)
class FormFieldError(field: String?, seenMask: Int, displayMessage: String?) {

    // The field relating to the error.
    val field: String

    // A descriptive error to be presented in support of correcting the currently submitted form.
    val displayMessage: String

    /**
     * 3 is bit 0 (field) plus bit 1 (displayMessage). For example, mask 1 throws and names
     * displayMessage, so !! runs only on complete input.
     */
    init {
        // Both elements are required
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, FormFieldErrorSerializer.descriptor)
        }
        this.field = field!!
        this.displayMessage = displayMessage!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FormFieldError) {
            return false
        }
        if (field != other.field) {
            return false
        }
        if (displayMessage != other.displayMessage) {
            return false
        }
        return true
    }

    /**
     * Hash of field times 31 plus the hash of displayMessage, consistent with equals.
     */
    override fun hashCode(): Int = field.hashCode() * 31 + displayMessage.hashCode()

    override fun toString(): String = "FormFieldError(field=$field, displayMessage=$displayMessage)"
}
