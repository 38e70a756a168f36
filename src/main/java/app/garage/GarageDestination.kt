package app.garage

import app.vehicle.ui2.Destination

/** The garage with the user's vehicles. */
data object GarageDestination : Destination
