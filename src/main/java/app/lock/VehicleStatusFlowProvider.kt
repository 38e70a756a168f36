package app.lock

import app.action3.Producer

/**
 * The car's status flow as the vehicle screen's state loader takes it (VehicleStateLoader's `appScope`, read by
 * FeatureGateBuilder for the VehicleStatus feature tile): [StatusFlowProvider], the producer over
 * VehicleStatusFlowFactory's flow, is the one implementation.
 */
interface VehicleStatusFlowProvider : Producer<Any?>
