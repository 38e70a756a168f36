package app.feature.report

import app.action3.FlowHelper

/** The empty state's action: opens the vehicle details (the held VehicleDetailsAction). */
fun TripDetailsState.onOpenVehicleDetails() {
    FlowHelper.trigger(action)
}
