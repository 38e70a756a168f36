/*
 * Wraps a file path and reports whether that file exists, turning any exception from the check
 * into a CommissionSpec failure.
 */
package app.vehicle11

import app.outcome.Outcome
import java.io.File

data class EncryptedFile(val filePath: String) {
    fun exists(): Outcome<Boolean> {
        return try {
            Outcome.Success(File(filePath).exists())
        } catch (exception: Exception) {
            Outcome.Failure(value = CommissionSpec(throwable = exception))
        }
    }
}
