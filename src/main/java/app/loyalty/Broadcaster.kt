package app.loyalty

/**
 * Broadcasts the loyalty request status.
 */
class Broadcaster(val status: OperationRequestStatus)
