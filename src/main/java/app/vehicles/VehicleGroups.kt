package app.vehicles

import connected.ConnectedVehicle

/**
 * The user's garage as the guest-role refresh reads it: its delivered vehicles ([ConnectedVehicle.vehicles]) and the
 * ordered ones ([sharedVehicles]).
 */
typealias VehicleGroups = ConnectedVehicle

/** The garage's ordered vehicles, under the name the guest-role refresh reads. */
val ConnectedVehicle.sharedVehicles get() = orderedVehicles
