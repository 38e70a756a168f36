package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinScreenModel
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.spin.SpinBinding
import app.spin.UpdateSpinCall
import app.spin.ResetSpinContinuation
import retrofit2.Response
import app.spin2.SpinError

class SpinCommitter(
    private val remote: SpinBinding,
    private val localState: SpinScreenModel
) : SuspendHandler<Unit, Result<Unit>> {

    /** As the SPIN module's definitions build it: the session registered as [SessionHandle] is the screen model. */
    constructor(remote: SpinBinding, session: SessionHandle) : this(remote, session as SpinScreenModel)

    override suspend fun handle(input: Unit): Result<Unit> = commitSpin()

    suspend fun commitSpin(): Result<Unit> {
        // title holds the current SPIN and subtitle the pending one; both must be set before the
        // remote update.
        val currentSpin: String = localState.title ?: return ErrorResult(
            SpinError("Unable to get the SPIN from local repository")
        )
        val newSpin: String = localState.subtitle ?: return ErrorResult(
            SpinError("Unable to get the new SPIN from local repository")
        )

        val result = remote.repository.execute { UpdateSpinCall(remote.store, currentSpin, newSpin)() as Response<*> }

        // Local state changes only after the remote accepts, so a failed update keeps both values
        // for a retry.
        if (result is SuccessResult<*>) {
            localState.title = newSpin
            localState.subtitle = null
        }

        @Suppress("UNCHECKED_CAST")
        return result as Result<Unit>
    }

    /**
     * The S-PIN reset's commit (SpinRotation's CommitSpinAction): a forgotten S-PIN is replaced by the new one alone
     * (PUT api/v1/spin, ResetSpinContinuation), which is then the current one.
     */
    suspend fun resetSpin(): Result<Unit> {
        val newSpin: String = localState.subtitle ?: return ErrorResult(
            SpinError("Unable to get the new SPIN from local repository")
        )
        val result = remote.repository.execute { ResetSpinContinuation(remote, newSpin)() as Response<*> }
        if (result is SuccessResult<*>) {
            localState.title = newSpin
            localState.subtitle = null
        }

        @Suppress("UNCHECKED_CAST")
        return result as Result<Unit>
    }
}
