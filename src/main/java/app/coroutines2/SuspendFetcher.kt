/*
 * Returns a host name by treating the injected tracker as an environment provider and reading the
 * host name of its current environment.
 */
package app.coroutines2

import app.action3.SuspendHandler
import app.certificate.update.AnalyticsTracker
import app.data.remote.EnvironmentProvider
import app.screens2.getHostName

class SuspendFetcher(private val source: AnalyticsTracker) : SuspendHandler<Unit, Any?> {
    override suspend fun handle(input: Unit): Any? {
        // This cast throws ClassCastException unless the tracker also implements
        // EnvironmentProvider; the Unit input is ignored.
        val envProvider = source as EnvironmentProvider
        val hostName2 = envProvider.getEnvironment().getHostName()
        return hostName2
    }

    /** The environment's host name (the same as [handle]); app.coroutines2.StateContinuation resumes it. */
    suspend fun awaitValue(): Any? = handle(Unit)
}
