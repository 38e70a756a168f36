package app.dispatch9

import app.flow3.Result
import app.action3.Producer
import app.continuation.RequestProcessor

class InputForwarder(private val router: RequestProcessor) : Producer<Unit> {

    /**
     * Hands each command straight to the router's event channel, with no filtering or buffering
     * here.
     */
    fun dispatch(input: Result<*>) {
        // The channel keeps one extra slot, so a result is posted without suspending.
        router.eventChannel.tryEmit(input)
    }

    override fun invoke(): Unit {
        // Forwards the Unit value itself as the input
        dispatch(Unit as Result<*>)
        return  Unit
    }
}
