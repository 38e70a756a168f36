package app.vehicle.events2

import app.actions.MappingLambda
import states.VehicleState

/**
 * Base of the MLB touch-diagnosis states (idle, waiting, unlock, lock and start: FlowTransform cases 22-26), as the
 * MEB and PPE diagnosis states have theirs (BaseAction, BaseDeviceController). [mapping] is the input listener each
 * of them runs first on every event (MappingLambda kind 9): a timeout at or past the MLB touch timeout ends the
 * diagnosis and is reported to the running machine.
 */
abstract class MLBTouchDiagnosisState : VehicleState() {
    val mapping: (Any?) -> Any? = MappingLambda(this, 9)
}
