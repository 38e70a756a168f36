package app.vehicle.delivery

/**
 * The error of a lookup that needs the selected vehicle's VIN or commission id while none is known.
 */
object NoVehicleIdentifier : Exception("No vehicle identifier is selected")
