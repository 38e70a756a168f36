package app.loyalty

/**
 * Resolves the loyalty request status.
 */
class Resolver(val status: OperationRequestStatus)
