/*
 * Wraps a status code with optional consent error details, error code and message in an unchecked
 * exception. Equality and hashing are by value over those four fields.
 */
package api.error

import app.consent3.ConsentError

public class ApiErrorException(
    val statusCode: Int,
    val errorDetails: ConsentError?,
    val errorCode: String?,
    val errorMessage: String?,
) : RuntimeException() {
    /**
     * The message is exactly errorMessage, so it is null when none was given.
     */
    override val message: String?
        get() = errorMessage

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as ApiErrorException
        if (statusCode != other.statusCode) return false
        if (errorDetails != other.errorDetails) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = statusCode
        // A null field hashes as 0, which keeps hashCode consistent with equals, where two nulls
        // compare equal.
        result = 31 * result + (errorDetails?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // errorCode is left out, so two exceptions that differ only in code print the same.
        return "$statusCode - $errorMessage - $errorDetails"
    }
}
