/*
 * Connects the numbered card to a contract, sending the loaded cards to onCardsLoaded or the
 * failure to handleError.
 */
package app.zendavo

import n5.ConnectToContractRequest

internal suspend fun ZenreDorViewModel.runConnectToContract(cardNumber: String) {
    val result = connectToContract(ConnectToContractRequest(cardNumber, true))
    result.onSuccess {
        onCardsLoaded(it)
    }
    result.onFailure {
        handleError(it)
    }
}
