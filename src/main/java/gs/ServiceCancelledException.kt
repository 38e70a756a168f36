package gs

/**
 * The vehicle activation service (VAS) session was cancelled by the user: its cancel return address
 * came back (hs.ActivationTarget), and the activation handler reports it to the waiting flow as an
 * error result.
 */
class ServiceCancelledException(message: String?, cause: Throwable?) : Exception(message, cause)
