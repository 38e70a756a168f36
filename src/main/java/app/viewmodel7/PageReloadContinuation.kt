/*
 * Unclaims the charging station; success refreshes, and failure clears busy and passes the error
 * to errorHandler.
 */
package app.viewmodel7

import app.kola.models.UnclaimRequest

internal suspend fun HomeViewModel.PageReloadContinuation() {
    this.unclaimChargingStation(UnclaimRequest(mUvarSample))
        .onSuccess { refresh() }
        .onFailure {
            setBusy(false)
            errorHandler.handlePageLoadFailure(it)
        }
}
