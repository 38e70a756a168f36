/*
 * Resets the SPIN by dispatching fixed actions in order: fetch, apply, commit, notify, then
 * finish. The first error from fetch, apply or commit is returned at once. If notify or finish
 * fails, apply, commit and notify are repeated until finish succeeds. Only then do the
 * cache-clearing action and the local repository dispatch run, and success is returned. The screen
 * status reads ResetSpin throughout and is then restored.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinScreenModel
import app.dispatch9.StateHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow6.ClearCacheAction
import app.spin2.ApplySpinAction
import app.spin2.CommitSpinAction
import app.spin2.FetchSpinAction
import app.spin2.NotifySpinAction
import app.spin2.SpinOperation
import app.spin2.SpinResetFinishComponent

class SpinRotation(
    private val scope: StateHandler,
    private val localRepo: ParkingManeuverDirectionSideStatus,
    private val spinState: SpinScreenModel,
    private val spinHolder: AccessTokenGetter,
    private val dispatcher: ClearCacheAction
) : SuspendHandler<Unit, Result<Unit>> {

    override suspend fun handle(input: Unit): Result<Unit> = fetchSpin()

    suspend fun fetchSpin(): Result<Unit> {
        val originalStatus = spinState.status
        // The earlier status comes back after both success and error results, so a caller such as
        // SpinChangeHandler keeps its ChangeSpin status.
        spinState.status = SpinOperation.ResetSpin
        val result = syncCycle()
        spinState.status = originalStatus
        return result
    }

    suspend fun syncCycle(): Result<Unit> {
        (spinHolder.owner as SpinScreenModel).subtitle = null
        var applyResult: Result<Unit>
        val fetchResult: Result<Unit> = scope.dispatch(FetchSpinAction)
        if (fetchResult is ErrorResult) {
            return fetchResult
        }

        applyResult = scope.dispatch(ApplySpinAction)
        if (applyResult is ErrorResult) {
            return applyResult
        }

        var commitResult = scope.dispatch(CommitSpinAction)
        if (commitResult is ErrorResult) {
            return commitResult
        }

        var notifyResult = scope.dispatch(NotifySpinAction)
        var finishResult: Result<Unit>? = null
        // Repeat apply/commit/notify until finishing the reset succeeds
        while (true) {
            // If notify failed, finishResult keeps its last value (null on the first pass), so
            // finish is skipped and the loop repeats apply.
            if (notifyResult !is ErrorResult) {
                finishResult = scope.dispatch(SpinResetFinishComponent.INSTANCE)
            }
            if (finishResult is SuccessResult<*>) {
                break
            }

            applyResult = scope.dispatch(ApplySpinAction)
            if (applyResult is ErrorResult) {
                return applyResult
            }

            commitResult = scope.dispatch(CommitSpinAction)
            if (commitResult is ErrorResult) {
                return commitResult
            }

            notifyResult = scope.dispatch(NotifySpinAction)
        }

        dispatcher.invoke()
        localRepo.dispatch()
        return SuccessResult(Unit)
    }
}
