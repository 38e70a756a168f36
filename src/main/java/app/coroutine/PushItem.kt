/*
 * Hands error results from LatestMove's profile flow to its error handler.
 */
package app.coroutine

import app.flow3.ErrorResult

class PushItem(
    private val owner: LatestMove
) {
    suspend fun invoke(item: ErrorResult) {
        owner.errorHandler.handle(item)
    }
}
