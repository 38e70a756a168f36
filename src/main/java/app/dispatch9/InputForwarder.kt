package app.dispatch9

import app.actions2.Command
import app.action3.Producer
import app.continuation.RequestProcessor

class InputForwarder(private val router: RequestProcessor) : Producer<Unit> {

    /**
     * Hands each command straight to the router's event channel, with no filtering or buffering
     * here.
     */
    fun dispatch(input: Command) {
        router.eventChannel.send(input)
    }

    override fun invoke(): Unit {
        // Forwards the Unit value itself as the input
        dispatch(Unit as Command)
        return  Unit
    }
}
