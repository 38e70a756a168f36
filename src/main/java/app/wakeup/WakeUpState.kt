package app.wakeup

/**
 * The car's wake-up progress as a "vehicle-connection-status" push event carries it
 * (AsyncEventMapper.mapVehicleConnectionStatusEvent); the vehicle screen reloads the car once it
 * reads [WakeUpProgress.Woke].
 */
data class WakeUpState(val progress: WakeUpProgress)
