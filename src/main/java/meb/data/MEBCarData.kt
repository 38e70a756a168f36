/*
 * Holds one snapshot of what the car reports: the parking function's availability, the latest
 * high- and normal-priority messages, the vehicle data response and an optional touch diagnosis
 * result.
 */
package meb.data

import app.c2p.C2PVehicleDataResponseMessageMEB
import app.c2p.FunctionAvailabilityStatus
import app.c2p.HighPrioMessage
import app.c2p.NormalPrioManeuverInfoMessage
import app.c2p.NormalPrioVehicleInfoMessage
import parking.TouchDiagnosisResult

data class MEBCarData(
    val parkingFunctionStatus: FunctionAvailabilityStatus,
    val highPrioMessage: HighPrioMessage,
    val normalPrioManeuverInfoMessage: NormalPrioManeuverInfoMessage,
    val normalPrioVehicleInfoMessage: NormalPrioVehicleInfoMessage,
    val vehicleDataResponseMessage: C2PVehicleDataResponseMessageMEB,
    val internalTimeout: TouchDiagnosisResult?
) {
    /**
     * Gives the starting snapshot before anything is received: the function is NOT_AVAILABLE, each
     * message is default-built and internalTimeout is null.
     */
    constructor() : this(
        parkingFunctionStatus = FunctionAvailabilityStatus.NOT_AVAILABLE,
        highPrioMessage = HighPrioMessage(),
        normalPrioManeuverInfoMessage = NormalPrioManeuverInfoMessage(),
        normalPrioVehicleInfoMessage = NormalPrioVehicleInfoMessage(),
        vehicleDataResponseMessage = C2PVehicleDataResponseMessageMEB(),
        internalTimeout = null
    )
}
