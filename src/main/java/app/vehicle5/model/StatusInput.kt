package app.vehicle5.model

/**
 * The car's wake-up progress as the connection status reads it (VehicleConnectionStatusAction's flow, MappedFlow 24):
 * [app.wakeup.WakeUpProgress.WakingUp] while the car wakes up, Unknown otherwise.
 */
typealias StatusInput = app.wakeup.WakeUpProgress
