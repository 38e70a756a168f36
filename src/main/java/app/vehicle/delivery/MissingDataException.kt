package app.vehicle.delivery

/**
 * A load found no data for the car (nothing reported yet). The vehicle screen's results stream
 * drops such an error instead of showing it (MappingFlowCollector kind 15).
 */
class MissingDataException(message: String? = null) : Exception(message)
