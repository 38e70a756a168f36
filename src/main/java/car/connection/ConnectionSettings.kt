package car.connection

/**
 * The handler on which the car SDK's VehicleManager completes the RPA plugin's calls (its
 * delegateCompletionHandler): a scheduler with a thread of its own.
 */
internal typealias ConnectionSettings = app.scheduling.HandlerThreadScheduler
