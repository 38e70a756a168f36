/*
 * Runs one SPIN change while holding the screen model's store lock, with the status set to
 * ChangeSpin for the duration. The reset action is dispatched first. While it fails with
 * SpinException2, SpinRotation runs and the reset is tried again. Any other failure, or a rotation
 * that succeeds, ends the change there. After a successful reset the apply action is dispatched,
 * and the clear action follows when TokenCompletion reports SpinUnchanged.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinScreenModel
import app.dispatch9.StateHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.spin2.ApplySpinAction
import app.spin2.ClearSpinAction
import app.spin2.ResetSpinAction
import app.spin2.SpinException2
import app.spin2.SpinOperation
import app.spin2.SpinUnchanged
import kotlinx.coroutines.sync.withLock

class SpinChangeHandler(
    private val state: SpinScreenModel,
    private val scope: StateHandler,
    private val effect: TokenCompletion,
    private val rotation: SpinRotation
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(input: Unit) = changeSpin()

    suspend fun changeSpin() {
        // Holding the lock keeps concurrent changes apart. Status and title are cleared only once
        // awaitAndApply has returned.
        state.store.withLock {
            state.status = SpinOperation.ChangeSpin

            awaitAndApply()

            state.status = null
            state.title = null
        }
    }

    suspend fun awaitAndApply() {
        var resetResult = scope.dispatch(ResetSpinAction)
        while (resetResult is ErrorResult) {
            if (resetResult.cause !is SpinException2) {
                return
            }
            // A SPIN error triggers a rotation before the reset is retried
            val rotationResult = rotation.handle(Unit)
            if (rotationResult is SuccessResult<*>) {
                return
            }

            resetResult = scope.dispatch(ResetSpinAction)
        }

        val applyResult = scope.dispatch(ApplySpinAction)
        if (applyResult is ErrorResult) {
            return
        }
        if (effect.handle(Unit) == SpinUnchanged) {
            scope.dispatch(ClearSpinAction)
        }
    }
}
