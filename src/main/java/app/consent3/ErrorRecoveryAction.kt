@file:OptIn(InternalSerializationApi::class)

package app.consent3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

// Information to assist a user in recovering from an error.
@Serializable(with = ErrorRecoveryActionSerializer::class)
class ErrorRecoveryAction(code: String?, seenMask: Int, displayLabel: String?) {

    val code: String

    // A descriptive label to present to the user for the recovery action.
    val displayLabel: String

    /**
     * Requires mask bits 0 and 1. Mask 2 (displayLabel only) throws MissingFieldException for code
     * before either !! runs.
     */
    init {
        // Both elements are required
        if (3 != (seenMask and 3)) {
            throwMissingFieldException(seenMask, 3, ErrorRecoveryActionSerializer.descriptor)
        }
        this.code = code!!
        this.displayLabel = displayLabel!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorRecoveryAction) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (displayLabel != other.displayLabel) {
            return false
        }
        return true
    }

    /**
     * Hash of code times 31 plus the hash of displayLabel. It uses the same fields as equals.
     */
    override fun hashCode(): Int = code.hashCode() * 31 + displayLabel.hashCode()

    override fun toString(): String = "ErrorRecoveryAction(code=$code, displayLabel=$displayLabel)"
}
