/*
 * Passes error results from LatestMove to the charging dialog's checkAndShow.
 */
package app.coroutine

import app.flow3.ErrorResult

class SaveItem(
    private val owner: LatestMove
) {
    suspend fun invoke(item: ErrorResult) {
        owner.dialogFlow.checkAndShow(item)
    }
}
