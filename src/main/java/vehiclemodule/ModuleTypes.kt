package vehiclemodule

/** The queue the car connection runs its tasks on, as the vehicle module's connection names it. */
typealias ModuleConfig = app.vehicle.events.TaskDispatcher

/** The car connection's logger, as the vehicle module's connection names it. */
typealias ModuleLogger = app.vehicle.events.Logger2
