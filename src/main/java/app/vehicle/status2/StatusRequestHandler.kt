/*
 * Adapts a generic suspend handler to send a shortcut: the untyped input is cast to Shortcut and
 * passed on.
 */
package app.vehicle.status2

import app.action3.SuspendHandler
import app.vehicle.sender.StatusSender
import app.wrapper.Wrapper
import shortcut.Shortcut

class StatusRequestHandler(private val owner: BraveLinViewModel) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(input: Any?): Any? = processRequest(input as Shortcut)

    /**
     * Owner must implement Wrapper with a StatusSender delegate, or the cast throws
     * ClassCastException.
     */
    suspend fun processRequest(shortcut: Shortcut) {
        ((owner as Wrapper).delegate as StatusSender).sendShortcut(shortcut)
    }
}
