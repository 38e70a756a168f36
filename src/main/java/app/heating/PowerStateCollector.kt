/*
 * Feeds every observed power state to the owner's onPowerState, in arrival order.
 */
package app.heating

import usecase.observe
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PowerStateCollector(
    private val owner: ClimateViewModel,
) {
    suspend operator fun invoke() {
        owner.powerStateFlow.observe()
            .onEach { owner.onPowerState(it) }
            .collect()
    }
}
