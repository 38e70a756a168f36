/*
 * Serves as a Unit handler that casts the source to NetworkMonitor and asks that monitor's source
 * to clean up sessions.
 */
package app.velmetro.flow

import app.action3.SuspendHandler
import network.NetworkMonitor

class SessionCleanupLoader(val source: LocalDataSource) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) = cleanupSessions()

    suspend fun cleanupSessions() {
        (source as NetworkMonitor).source.cleanupSessions()
    }
}
