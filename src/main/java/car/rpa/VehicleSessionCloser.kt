/*
 * Runs on each pairedVins emission and removes every cached session whose VIN left the paired set.
 * Sessions still alive are closed, and entries whose weak reference was already cleared are only
 * removed.
 */
package car.rpa

import app.ui9.logDebug
import app.ui9.logInfo

class VehicleSessionCloser(private val manager: VehiclePairingManager) : suspend (Set<String>) -> Unit {

    override suspend fun invoke(keys: Set<String>) {
        manager.logDebug() { "paired vehicles changed: $keys" }
        val vehicleSessions = this.manager.vehicleSessions
        // Sessions whose vehicle is no longer paired are closed
        for (vin in vehicleSessions.keys subtract keys) {
            this.manager.logInfo() { "closing session for $vin" }
            val session = vehicleSessions.remove(vin)?.get()
            session?.close()
        }
    }

}
