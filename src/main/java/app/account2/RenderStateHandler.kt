/*
 * Reports a failed result by sending the event handler an overlay error built from three fixed
 * numeric identifiers, a false flag and the error itself; handle just delegates to handleFailure.
 */
package app.account2

import app.action3.SuspendHandler
import app.events.EventHandler
import app.flow3.ErrorResult
import app.overlay.error.OverlayResErrorData

class RenderStateHandler(
    val handler: EventHandler
) : SuspendHandler<ErrorResult, Unit> {
    override suspend fun handle(value: ErrorResult) = handleFailure(error = value)

    @Suppress("MagicNumber")
    suspend fun handleFailure(error: ErrorResult) {
        handler.process(
            OverlayResErrorData(
                2131888875,
                2131888874,
                2131886804,
                false,
                error
            )
        )
    }
}
