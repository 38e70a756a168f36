package app.vehicle.delivery

/**
 * The vehicle delivery service (which hands out the delivered car's data) failed; the vehicle screen answers it with
 * its own error dialog (HandleErrorDialog).
 */
class DeliveryServiceException(message: String? = "Vehicle delivery service error", cause: Throwable? = null) :
    Exception(message, cause)
