package app.activation

import app.vehicle.delivery.Vin

/**
 * The vehicle with this VIN still needs its services activated (FlowDispatcher kind 7: a delivered
 * vehicle not yet activated, or an ordered vehicle once it has a VIN).
 */
data class ActivationRequired(val vin: Vin)
