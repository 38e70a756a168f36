package app.vehicle.events

/** The logger a car connection's controller logs to: the car connection's logger (Logger2 is its instance). */
typealias EventLogger = logger.Logger
