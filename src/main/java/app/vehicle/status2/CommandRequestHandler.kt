/*
 * Adapts a generic suspend handler to send a command: the untyped input is cast to ShortcutId and
 * passed on.
 */
package app.vehicle.status2

import app.action3.SuspendHandler
import app.vehicle.sender.StatusSender
import app.wrapper.Wrapper
import shortcut.ShortcutId as Command

class CommandRequestHandler(private val owner: BraveLinViewModel) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(input: Any?): Any? = processCommand(input as Command)

    /**
     * Owner must implement Wrapper with a StatusSender delegate, or the cast throws
     * ClassCastException.
     */
    suspend fun processCommand(command: Command) {
        ((owner as Wrapper).delegate as StatusSender).sendCommand(command)
    }
}
