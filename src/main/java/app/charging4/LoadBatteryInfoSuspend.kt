/*
 * Runs the legal-documents action once. When it returns parameters, the EVSE id, the charger
 * detail and both prices go into the screen view model's state, with each price formatted as
 * currency to 2 decimal places.
 */
package app.charging4

import actions.execute
import extensions.formatCurrency
import app.zensania.LegalDocumentsAction

internal suspend fun ScreenViewModel.loadBatteryInfoSuspend(
    legalDocumentsAction: LegalDocumentsAction
) {
    val params = legalDocumentsAction.execute()
    // A null result leaves the state unchanged.
    if (params != null) {
        val current = getState()
        val details = params.details
        // Missing details or a missing price leave that field null.
        val pricePerKWh = details?.pricePerKWh?.let { formatCurrency(it, 2) }
        val pricePerMin = details?.pricePerMin?.let { formatCurrency(it, 2) }
        val chargerDetail = details?.let {
            ChargerDetail(it.poiId, it.icon)
        }

        setState(
            current.copy(
                evseId = params.evseId,
                chargerDetail = chargerDetail,
                pricePerKWh = pricePerKWh,
                pricePerMin = pricePerMin
            )
        )
    }
}
