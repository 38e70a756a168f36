/*
 * Holds an immutable snapshot of the pairing screen: vehicle identity and render, progress flags,
 * dialog visibility, an optional error and the paired status.
 */
package app.permission3

import app.render.Render
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

/**
 * Changes are made with copy, which keeps every field that isn't named.
 */
data class VehiclePairingState(
    val vehicleName: String,
    val vehicleVin: Vin?,
    val render: Render?,
    val vehicleLoading: Boolean,
    val scanning: Boolean,
    val pairingInProgress: Boolean,
    val showLocationPermissionDialog: Boolean,
    val showBluetoothPermissionDialog: Boolean,
    val removePairingDialogVisible: Boolean,
    val error: ErrorInfo?,
    val isVehiclePaired: Boolean
) : Listener
