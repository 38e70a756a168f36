/*
 * Hands an error result to the owning ClimateObserver's loadState handler.
 */
package app.coroutine

import app.flow3.ErrorResult

class ConsumeItem(
    private val owner: ClimateObserver
) {
    suspend fun invoke(item: ErrorResult) {
        owner.loadState.handle(item)
    }
}
