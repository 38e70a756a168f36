/*
 * Passes an error result to the ClimateObserver notifier's checkAndShow.
 */
package app.coroutine

import app.flow3.ErrorResult

class StoreItem(
    private val owner: ClimateObserver
) {
    suspend fun invoke(item: ErrorResult) {
        owner.notifier.checkAndShow(item)
    }
}
