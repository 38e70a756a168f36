/*
 * Turns a continuation into a completion callback that resumes the suspended caller with the given
 * error or null.
 */
package technology.veltenor.cat.genx

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class ResumeWithGenXError(
    private val continuation: Continuation<GenXError?>
) : (GenXError?) -> Unit {
    override fun invoke(error: GenXError?) {
        continuation.resume(error)
    }
}
