@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

// Validation errors returned by the BFF for a submitted form.
@Serializable(with = ValidationErrorSerializer::class)
class ValidationError(seenMask: Int, formErrors: List<FormFieldError>?) {

    // Errors relating to values in a submitted form.
    val formErrors: List<FormFieldError>

    /**
     * Bit 0 of seenMask records that formErrors was read. When it is clear,
     * throwMissingFieldException uses the descriptor to name the missing field. A null list passed
     * with the bit set fails at !! instead.
     */
    init {
        // formErrors is required
        if (1 != (seenMask and 1)) {
            throwMissingFieldException(seenMask, 1, ValidationErrorSerializer.descriptor)
        }
        this.formErrors = formErrors!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidationError) {
            return false
        }
        if (formErrors != other.formErrors) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = formErrors.hashCode()

    override fun toString(): String = "ValidationError(formErrors=$formErrors)"

    /**
     * Order must match the descriptor elements, because the serializer reads index 0 for both
     * decoding and encoding.
     */
    companion object {
        // Serializers of the elements, in descriptor order.
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(FormFieldErrorSerializer))
    }
}
