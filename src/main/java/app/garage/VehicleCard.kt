/*
 * Display data for one garage vehicle card, keyed by a vehicle identifier, with an optional render
 * and alpha.
 */
package app.garage

import app.render.Render
import app.vehicle.delivery.VehicleIdentifier

data class VehicleCard(
    @JvmField val id: VehicleIdentifier,
    val state: String,
    val activationButtonText: String,
    val activationState: VehicleStatus,
    val vehicleName: String,
    val isSelected: Boolean,
    val isGuestUser: Boolean,
    val cardAlpha: Float,
    val render: Render?
)
