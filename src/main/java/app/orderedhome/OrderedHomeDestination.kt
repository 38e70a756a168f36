package app.orderedhome

import app.vehicle.ui2.Destination

/** The home screen of an ordered vehicle. */
data object OrderedHomeDestination : Destination
