package app.loyalty

/**
 * Maps the loyalty request status.
 */
class Transformer(val status: OperationRequestStatus)
