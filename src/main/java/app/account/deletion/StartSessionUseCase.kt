/*
 * Runs three dispatches through the injected StateHandler as one suspend use case, and returns
 * success only when none of them yields an ErrorResult.
 */
package app.account.deletion

import app.action3.SuspendHandler
import app.biometric.spin.dispatch
import auth.logout.LogoutOptionA
import app.core.handlers.NoOpHandler
import app.dispatch9.StateHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult

internal class StartSessionUseCase(
    private val gateway: StateHandler,
) : SuspendHandler<Unit, Result<Unit>> {
    // Runs the three steps in order and stops at the first error.
    override suspend fun handle(input: Unit): Result<Unit> {

        // A failing result is returned unchanged, so callers see that step's own error rather than
        // a wrapped one.
        val first = gateway.dispatch(NoOpHandler.INSTANCE)
        if (first is ErrorResult) return first

        val second = gateway.dispatch(LogoutOptionA.ALPHA)
        if (second is ErrorResult) return second

        val third = gateway.dispatch(LogoutOptionA.BETA)
        if (third is ErrorResult) return third

        // Values returned by successful dispatches are discarded, so success carries only Unit.
        return SuccessResult(Unit)
    }
}
