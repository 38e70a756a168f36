/*
 * Runs the wrapped action's execute each time it is handled, ignoring the Unit value; the action
 * must also be a CoroutineDelegate, or the cast throws.
 */
package app.actions3

import app.action3.SuspendHandler
import app.airconditioning.CoroutineDelegate

class ClimateTrigger(
    private val action: Commission
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(value: Unit) {
        with(action as CoroutineDelegate) {
            execute()
        }
    }
}
