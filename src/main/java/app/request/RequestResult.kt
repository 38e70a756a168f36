package app.request

/**
 * The answer to a store's result request, emitted by the collector that handles the request.
 */
interface RequestResult
