/*
 * Holds the optional parts of an error reply: a debug message, a DisplayError, an error code and a
 * ValidationError, as built by BffErrorSerializer. The constructor takes a bit mask of the
 * elements actually read and keeps an argument only when its bit is set. The serializer must
 * therefore pass bits in the same order (1, 2, 4, 8). equals, hashCode and toString then work on
 * the four masked properties.
 */
package app.consent3

import kotlinx.serialization.Serializable

// An error response returned by the BFF.
@Serializable(with = BffErrorSerializer::class)
class BffError(
    seenMask: Int,
    debugMessage: String?,
    displayError: DisplayError?,
    errorCode: String?,
    validationError: ValidationError?
) {
    // A debugging message from the BFF.
    val debugMessage: String? = if ((seenMask and 1) == 0) null else debugMessage

    // Information intended to be presented to the user relating to an error.
    val displayError: DisplayError? = if ((seenMask and 2) == 0) null else displayError

    // An error code relating to the response.
    val errorCode: String? = if ((seenMask and 4) == 0) null else errorCode

    /**
     * Bit 8 is the fourth element. With seenMask 5 (bits 1 and 4), this property and displayError
     * are null whatever was passed.
     */
    val validationError: ValidationError? = if ((seenMask and 8) == 0) null else validationError

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BffError) {
            return false
        }
        if (debugMessage != other.debugMessage) {
            return false
        }
        if (displayError != other.displayError) {
            return false
        }
        if (errorCode != other.errorCode) {
            return false
        }
        if (validationError != other.validationError) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = (debugMessage?.hashCode() ?: 0) * 31
        result = (result + (displayError?.hashCode() ?: 0)) * 31
        result = (result + (errorCode?.hashCode() ?: 0)) * 31
        return result + (validationError?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "BffError(debugMessage=$debugMessage, displayError=$displayError, errorCode=$errorCode, validationError=$validationError)"
}
