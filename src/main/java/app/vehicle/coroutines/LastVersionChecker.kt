/*
 * Writes "7.8", the hard-coded "7.8.2" cut at its last dot, to the data store under
 * "last_update_version", whether run as a handler or called directly.
 */
package app.vehicle.coroutines

import app.action3.SuspendHandler

class LastVersionChecker(private val source: BookService) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(value: Unit) {
        checkLastVersion()
    }

    suspend fun checkLastVersion() {
        val last = "7.8.2".substringBeforeLast('.')

        source.dataStore.setString("last_update_version", last)
    }

}
