package vehicles

/** A delivered or an ordered vehicle. */
typealias Vehicle = app.vehicle.delivery.CommissionHolder
