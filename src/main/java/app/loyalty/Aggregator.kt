package app.loyalty

/**
 * Aggregates the loyalty request status for the reward screens.
 */
class Aggregator(val status: OperationRequestStatus)
