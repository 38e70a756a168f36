package app.orderstatus

import app.vehicle.ui2.Destination

/** The order status details of an ordered vehicle. */
data object VehicleOrderStatusDestination : Destination
