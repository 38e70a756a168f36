// Stands in for the car SDK's default vehicle registry, which can't be had here: the cars paired through the
// park-assist plug-in (car.rpa.api.RPAPlugin, the app's car link client.VehicleDataStore) and the link's vehicle of
// each, taken from the plug-in's session of that car (the app's car.rpa.RpaStarter holds it).
package registry

import car.rpa.RpaStarter
import car.rpa.api.RPAPlugin
import car.session.SessionDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import vehicle.Vehicle
import vehicle.VehicleRegistry

class DefaultVehicleRegistry(val plugin: RPAPlugin) : VehicleRegistry {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val pairedVehicleIds: StateFlow<Set<String>> =
        plugin.pairedVins as? StateFlow<Set<String>> ?: plugin.pairedVins.stateIn(scope, SharingStarted.Eagerly, emptySet())

    override fun getVehicle(vin: String, delegate: SessionDelegate?): Vehicle? {
        if (vin !in pairedVehicleIds.value) return null
        return (plugin.session(vin, delegate ?: NoDelegate) as? RpaStarter)?.vehicle
    }

    /** A session for a caller that hears of no connection issues. */
    private object NoDelegate : SessionDelegate
}
