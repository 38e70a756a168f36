/*
 * Reboots the charging station; success refreshes, and failure clears busy and passes the error to
 * errorHandler.
 */
package app.viewmodel7

import app.kola.models.RebootRequest

internal suspend fun HomeViewModel.PageLoadContinuation() {
    this.rebootChargingStation(RebootRequest(mUvarSample))
        .onSuccess { refresh() }
        .onFailure {
            setBusy(false)
            errorHandler.handlePageLoadFailure(it)
        }
}
