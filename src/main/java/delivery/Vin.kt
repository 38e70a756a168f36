package delivery

/** A vehicle identification number (the delivered vehicle's app.vehicle.delivery.Vin). */
typealias Vin = app.vehicle.delivery.Vin
