package app.locale

import app.request.RequestResult

/**
 * A store whose result requests are answered by an outside collector.
 */
interface Store {
    /**
     * Signals a request and suspends until its answer arrives.
     */
    suspend fun collectAndEmit(): RequestResult
}
