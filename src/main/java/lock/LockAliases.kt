package lock

/**
 * The car's status flow (lock state, doors, windows) under the name that the vehicle definitions
 * (app.di21.ServiceFactory's VehicleStateLoader) import from here: app.lock's producer.
 */
typealias LockStatusFlowProvider = app.lock.StatusFlowProvider
