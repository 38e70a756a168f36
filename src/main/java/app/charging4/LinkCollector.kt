package app.charging4

import app.action3.FlowHelper

suspend fun LinkCollector(owner: ParkingManeuverDirectionSideStatus) {
    // The collector is built with the owner and the fixed code 1, which it receives with each
    // emitted state.
    FlowHelper.getFlow(owner.stateFlow).collect(CarStatus(owner, 1))
}
