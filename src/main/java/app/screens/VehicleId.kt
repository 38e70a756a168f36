package app.screens

/** A garage vehicle's id as the screens pass it: its VIN or, before delivery, its commission id. */
typealias VehicleId = app.vehicle.delivery.VehicleIdentifier
