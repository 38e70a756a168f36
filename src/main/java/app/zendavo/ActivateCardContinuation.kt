/*
 * Activates a card; success goes to onCardsLoaded, failure to handleError.
 */
package app.zendavo

internal suspend fun ZenreDorViewModel.runActivateCard(cardNumber: String) {
    val result = activateCard(cardNumber)
    result.onSuccess {
        onCardsLoaded(it)
    }
    result.onFailure {
        handleError(it)
    }
}
