/*
 * Maps the BelroZo feature events to state in the owner's stateScope and hands each one to a fresh
 * DeviceStatusUpdater.
 */
package app.heating

import app.device.DeviceFeature
import app.util.mapToState
import kotlinx.coroutines.flow.collectLatest

class EventCollector2(
    private val owner: ClimateViewModel,
) {
    suspend operator fun invoke() {
        val source = owner.modeSource.events(DeviceFeature.BelroZo)
        // collectLatest cancels an update that is still running when the next event comes.
        mapToState(source, owner.stateScope) { owner.mapFeatureEvent(it) }
            .collectLatest { DeviceStatusUpdater(owner)(it) }
    }
}
