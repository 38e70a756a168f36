package vehicle.messages

import app.parking.message.HighPrioMessageExtended
import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.NormalPrioTrajectoryInfoMessage
import app.parking.message.StateExtras
import car.version.PiloPaVersion as Diagnostic
import car.version.DiagnosticUnknown as DiagnosticValues
import app.pilopa.TouchDiagnosisResult

/**
 * Every field has a default, so MLBCarData() gives an empty snapshot; internalTimeout is the only
 * nullable field and starts as null.
 */
data class MLBCarData(
    val highPrioMessage: HighPrioMessageExtended = HighPrioMessageExtended(),
    val vehicleDataResponseMessage: StateExtras = StateExtras(),
    val normalPrioManeuverInfoMessage: NormalPrioManeuverInfoMessage = NormalPrioManeuverInfoMessage(),
    val trajectoryInfoMessage: NormalPrioTrajectoryInfoMessage = NormalPrioTrajectoryInfoMessage(),
    val piloPaVersion: Diagnostic = DiagnosticValues,
    val internalTimeout: TouchDiagnosisResult? = null,
)
