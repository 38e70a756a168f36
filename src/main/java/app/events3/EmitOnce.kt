package app.events3

import app.flow3.Result

/** Answers the pending request of the hub with [state], through its response buffer. */
suspend fun EventHub.emitOnce(state: Result<*>) = responseBuffer.emit(state)
