/*
 * Submits the chosen firmware's id through the owner's submit action and shows the error state on
 * failure. It returns whether the submit succeeded, which, under AwaitAndResetLambda, decides
 * whether polling restarts.
 */
package firmware.ui

import firmware.models.AvailableFirmware
import kotlinx.coroutines.CoroutineScope

internal class SubmitLambda(
    private val owner: FirmwareViewModel,
    private val request: AvailableFirmware,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val result = owner.submitAction(request.id)
        result.onFailure { throwable ->
            owner.handleError(throwable)
        }
        return result.isSuccess
    }
}
