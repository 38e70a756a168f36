package app.loyalty

/**
 * Dispatches on the loyalty request status.
 */
class Dispatcher2(val status: OperationRequestStatus)
