package app.vehicle.ui2

/** The home screen of a vehicle. */
data object HomeDestination : Destination
