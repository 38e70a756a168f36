package parking.api

import app.fuel.ParkingPlace
import app.parking2.ConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The parking place chosen in the EvraNex start flow, shared by its screens: the session and
 * history view models read it through ModelGetter and follow its changes.
 */
open class ModelHolder : ConfigHolder {
    @JvmField
    val model = MutableStateFlow<ParkingPlace?>(null)
}
