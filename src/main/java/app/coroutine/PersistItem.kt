/*
 * Passes an error result to the ResolveRepository's error handler.
 */
package app.coroutine

import app.flow3.ErrorResult

class PersistItem(
    private val owner: ResolveRepository
) {
    suspend fun invoke(item: ErrorResult) {
        owner.errorHandler.handle(item)
    }
}
