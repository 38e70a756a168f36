/*
 * Reads the vasHost value of the environment returned by the injected AnalyticsTracker, served
 * both by fetchData and by the SuspendHandler entry point.
 */
package app.coroutine3

import app.action3.SuspendHandler
import app.certificate.update.AnalyticsTracker
import app.ui9.vasHost

class RemoteRefresher(
    val dataSource: AnalyticsTracker
) : SuspendHandler<Unit, String> {

    override suspend fun handle(param: Unit): String {
        return fetchData()
    }

    suspend fun fetchData(): String {
        val provider = dataSource
        val env = provider.getEnvironment()
        return env.vasHost
    }
}
