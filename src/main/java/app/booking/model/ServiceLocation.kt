package app.booking.model

/**
 * Geographic position of a service partner.
 */
data class ServiceLocation(val latitude: Double, val longitude: Double)
