package app.mapplaces.flow

import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

/**
 * The vehicle name editor's state (app.ui9.VehicleScreens3's drawVehicleEditor reads it): the vehicle, the name being
 * typed, whether the name is not a valid vehicle name (the warning under the field), the name still loading, the rename
 * request running, and the error that replaces the form.
 */
data class VehicleNameState(
    val vin: Vin?,
    val name: String,
    val showHint: Boolean,
    val loading: Boolean,
    val saving: Boolean,
    val error: ErrorInfo?,
) : Listener
