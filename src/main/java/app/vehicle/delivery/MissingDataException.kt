package app.vehicle.delivery

/**
 * A load found no data for the car (nothing reported yet). The vehicle screen's results stream
 * drops such an error instead of showing it.
 */
class MissingDataException(message: String? = null) : Exception(message)
