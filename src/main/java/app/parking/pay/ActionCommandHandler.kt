/*
 * Turns the "action" entry of a string map into a honk-and-flash or flash load through
 * SessionLoader, then awaits that load as a Result and returns it. A failed load is also handed to
 * ActionResolver on DefaultScope, so the reporting runs alongside the return instead of before it.
 */
package app.parking.pay

import app.action5.ActionResolver
import app.action5.ActionEvent as ErrorCallbackTask
import app.collect.awaitResult
import app.dispatch3.DefaultScope
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.action3.SuspendHandler
import app.screens2.asResultFlow
import kotlinx.coroutines.launch

class ActionCommandHandler(
    private val requestSender: ActionResolver,
    private val payloadBuilder: SessionLoader,
) : SuspendHandler<Map<String, String>, Result<Unit>> {

    override suspend fun handle(args: Map<String, String>): Result<Unit> = handleAction(args)

    suspend fun handleAction(payload: Map<String, String>): Result<Unit> {
        val action = payload["action"]
        // A missing key gives a null action. Like any unknown value, it falls to the else branch
        // and succeeds without loading anything.
        val result = when (action) {
            "honk_and_flash" -> payloadBuilder.load(HonkAndFlashMode.HonkAndFlash).asResultFlow().awaitResult()
            "flash" -> payloadBuilder.load(HonkAndFlashMode.Flash).asResultFlow().awaitResult()
            else -> SuccessResult(Unit)
        }

        // Report failures in the background without delaying the result
        if (result is ErrorResult) {
            DefaultScope.instance.launch {
                requestSender.resolve(ErrorCallbackTask(result))
            }
        }

        return result as Result<Unit>
    }
}
