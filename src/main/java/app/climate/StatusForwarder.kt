/*
 * Emits an incoming Result on the StartupTask's resultEvents; a repository or value of another
 * type makes the cast throw.
 */
package app.climate

import app.action3.SuspendHandler
import app.flow3.Result
import timer.StartupTask

class StatusForwarder(
    private val repository: DataSource
) {

    suspend fun emitStatus(value: Any?): Unit {
        val status = value as Result<*>
        val startupTask = repository as StartupTask

        startupTask.resultEvents.emit(status)
    }

}
