package app.congratulations

import app.vehicle.ui2.Destination

/** The congratulations screen after a vehicle has been ordered. */
data object CongratulationsDestination : Destination
