package app.biometric.spin

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.spin.SpinBinding

class SpinCommitter(
    private val remote: SpinBinding,
    private val localState: ToStringHelper
) : SuspendHandler<Unit, Result<Unit, LocalSyncError>> {

    override suspend fun process(input: Unit): Result<Unit, LocalSyncError> = commitSpin()

    private suspend fun commitSpin(): Result<Unit, LocalSyncError> {
        // title holds the current SPIN and subtitle the pending one; both must be set before the
        // remote update.
        val currentSpin: String = localState.title ?: return ErrorResult(
            LocalSpinError("Unable to get the SPIN from local repository")
        )
        val newSpin: String = localState.subtitle ?: return ErrorResult(
            LocalSpinError("Unable to get the new SPIN from local repository")
        )

        val result = remote.updateSpin(currentSpin, newSpin)

        // Local state changes only after the remote accepts, so a failed update keeps both values
        // for a retry.
        if (result is SuccessResult<*>) {
            localState.title = newSpin
            localState.subtitle = null
        }

        return result
    }
}
