/*
 * Deactivates a card; success goes to onCardsLoaded, failure to handleError.
 */
package app.zendavo

internal suspend fun ZenreDorViewModel.runDeactivateCard(cardNumber: String) {
    val result = deactivateCard(cardNumber)
    result.onSuccess {
        onCardsLoaded(it)
    }
    result.onFailure {
        handleError(it)
    }
}
