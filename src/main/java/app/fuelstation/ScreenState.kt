/*
 * Holds one immutable snapshot of the fuel screen. FuelViewModel replaces it through copy for
 * every event.
 */
package app.fuelstation

import app.fuel.FuelingSession
import app.fuel.VelmetroAddress
import app.measure.UnitsType
import app.state5.ErrorInfo
import app.state5.Listener

data class ScreenState(
    val session: FuelingSession?,
    val address: VelmetroAddress,
    val error: ErrorInfo?,
    val loading: Boolean,
    val fuelUnitType: UnitsType
) : Listener {
    /**
     * The printed form is labelled "State", not "ScreenState".
     */
    override fun toString(): String =
        "State(session=$session, address=$address, error=$error, loading=$loading, fuelUnitType=$fuelUnitType)"
}
