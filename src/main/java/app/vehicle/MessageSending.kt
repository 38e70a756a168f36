package app.vehicle

import app.action5.ActionExecutor
import app.action5.ActionOutcome
import app.messages.MessageEvent

/** Shows [message] through the executor ([ActionExecutor.handle]), as the vehicle jobs send it. */
internal suspend fun ActionExecutor.send(message: MessageEvent, singleShot: Boolean): ActionOutcome =
    handle(message, singleShot)
