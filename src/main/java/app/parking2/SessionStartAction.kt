/*
 * Starts the holder's session each time it is handled; the Unit input is ignored.
 */
package app.parking2

import app.action3.SuspendHandler

class SessionStartAction(
    private val source: SessionHolder,
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(value: Unit) = startSession()
    suspend fun startSession() {
        source.start()
    }
}
