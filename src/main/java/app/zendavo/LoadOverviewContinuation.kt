/*
 * Loads the overview, then forwards the cards or the error to handlers.
 */
package app.zendavo

internal suspend fun ZenreDorViewModel.runLoadOverview() {
    val result = loadOverview()
    result.onSuccess {
        onCardsLoaded(it)
    }
    result.onFailure {
        handleError(it)
    }
}
