package app.heating

/**
 * The one-argument SuspendActionLambda that AirConditionerController builds over itself (its vehicle step, run by
 * app.actions3's invoke on [VehicleStepLambda]). A function rather than a constructor of [SuspendActionLambda]: that
 * class is a Function2, whose invoke the call `SuspendActionLambda(controller)(vehicle)` would resolve to.
 */
fun SuspendActionLambda(target: Any?): VehicleStepLambda = VehicleStepLambda(target)

/** The vehicle step's target, the AirConditionerController it was built over. */
class VehicleStepLambda(@JvmField val target: Any?)
