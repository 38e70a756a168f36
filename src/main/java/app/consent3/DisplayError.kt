package app.consent3

import kotlinx.serialization.Serializable

// Information relating to an error to be presented to the user.
@Serializable(with = DisplayErrorSerializer::class)
class DisplayError(
    seenMask: Int,
    message: ErrorMessage?,
    phoneNumber: PhoneNumber?,
    recoveryAction: ErrorRecoveryAction?,
    emailAddress: String?
) {
    // An error message to be displayed to the user.
    val message: ErrorMessage? = if ((seenMask and 1) == 0) null else message

    // A phone number that the user may use to obtain support relating to a specific error.
    val phoneNumber: PhoneNumber? = if ((seenMask and 2) == 0) null else phoneNumber

    // Instructions on how to recover from the error.
    val recoveryAction: ErrorRecoveryAction? = if ((seenMask and 4) == 0) null else recoveryAction

    // An email address used to obtain support.
    val emailAddress: String? = if ((seenMask and 8) == 0) null else emailAddress

    /**
     * Compares all four properties. Nested values use their own equals, which is value-based for
     * ErrorMessage and ErrorRecoveryAction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayError) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (phoneNumber != other.phoneNumber) {
            return false
        }
        if (recoveryAction != other.recoveryAction) {
            return false
        }
        if (emailAddress != other.emailAddress) {
            return false
        }
        return true
    }

    /**
     * Uses multiplier 31 over the properties in equals order, treating null as 0, so hashCode
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = (message?.hashCode() ?: 0) * 31
        result = (result + (phoneNumber?.hashCode() ?: 0)) * 31
        result = (result + (recoveryAction?.hashCode() ?: 0)) * 31
        return result + (emailAddress?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "DisplayError(message=$message, phoneNumber=$phoneNumber, recoveryAction=$recoveryAction, emailAddress=$emailAddress)"
}
