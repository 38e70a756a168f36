package app.vehicles

import connected.ConnectedVehicle

/**
 * The user's garage as the guest-role refresh reads it: its delivered vehicles ([ConnectedVehicle.vehicles]) and the
 * ordered ones (its `sharedVehicles`).
 */
typealias VehicleGroups = ConnectedVehicle
