package app.deliveredhome

import app.vehicle.ui2.Destination

/** The home screen of a delivered vehicle. */
data object DeliveredHomeDestination : Destination
