/*
 * Opens a target app with a link by publishing an AppTarget event and acting on its first result.
 * process subscribes through requestSender, which must be an EventHub at runtime or the cast
 * fails. A success becomes SuccessResult(Unit), and an error is handed to resultHandler together
 * with request.app.
 */
package app.deeplink

import app.action3.SuspendHandler
import app.events3.AppTarget
import app.events3.EventHub
import app.deeplink.Database as RequestSender
import app.deeplink.ValueUpdateHandler as ResultHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.first
import openapp.OpenAppInput

class RequestProcessor(
    val requestSender: RequestSender,
    val resultHandler: ResultHandler
) : SuspendHandler<OpenAppInput, Result<Unit>> {

    override suspend fun handle(request: OpenAppInput): Result<Unit> {
        return process(request)
    }

    /** The app chosen for a link: opened with the link as [process] does. */
    suspend fun onActionReceived(request: OpenAppInput): Result<Unit> = process(request)

    suspend fun process(request: OpenAppInput): Result<Unit> {
        val event = AppTarget(request.app, request.data)
        // first() suspends until the subscription emits once and ignores any later emissions. A
        // result that is neither a success nor an error throws NoWhenBranchMatchedException.
        return when ((requestSender as EventHub).subscribe(event).first()) {
            is SuccessResult<*> -> SuccessResult(Unit)
            is ErrorResult -> resultHandler.handle(request.app) as Result<Unit>
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
