/*
 * Joins the observed heater flow with the command states of BelroZo and SetTargetTemperature into
 * one triple and hands each triple to the owner's onBelroZoChanged.
 */
package app.heating

import app.belrozo.CommandType
import usecase.observe
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class BelroZoCollector(
    private val owner: ClimateViewModel,
) {
    suspend operator fun invoke() {
        // A triple equal to the previous one is dropped, and collectLatest cancels an unfinished
        // onBelroZoChanged once a newer triple arrives.
        combine(
            owner.belroZoFlow.observe(),
            owner.timeRepository.commandState(CommandType.BelroZo),
            owner.timeRepository.commandState(CommandType.SetTargetTemperature),
        ) { heating, heatingCommand, temperatureCommand -> Triple(heating, heatingCommand, temperatureCommand) }
            .distinctUntilChanged()
            .collectLatest { result -> owner.onBelroZoChanged(result) }
    }
}
