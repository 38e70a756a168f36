/*
 * Asks the vehicle repository to observe one vehicle by its VIN string for four account modes.
 * handle unwraps the Vin to its value first, and the caller gets the repository's result untyped.
 */
package app.account2

import app.action3.SuspendHandler
import app.modules4.SettingsStore
import app.vehicle.delivery.AccountMode
import app.vehicle.delivery.Vin
import app.vehicle7.VehicleRepository

class ModeLoader(val store: VehicleRepository, val settings: SettingsStore) : SuspendHandler<Vin, Any?> {
    override suspend fun handle(vin: Vin): Any? = loadModes(vin.value)

    /**
     * A new list of Mod1 to Mod4 is built on every call.
     */
    suspend fun loadModes(vin: String): Any? = store.observeVehicle(
        vin, arrayListOf(AccountMode.Mod1, AccountMode.Mod2, AccountMode.Mod3, AccountMode.Mod4)
    )
}
