package app.charging4

import app.account2.ResolveAction
import app.vehicle.delivery.CapabilityId
import app.flow10.CombinedLoader
import app.screens2.collectAndLoad
import app.settings8.ViewMode
import kotlinx.coroutines.flow.Flow

class ChargingProfilesLoader(
    private val repository: ResolveAction,
    private val source: CombinedLoader,
    private val state: ChargingSessionViewModel
) {
    suspend fun run() {
        // Each capability update starts a new load with a fresh StatusCollector.
        val capabilityFlow = repository.resolve(CapabilityId.ChargingProfiles) as Flow<ViewMode>
        capabilityFlow.collectAndLoad(
            StatusCollector(source, state)::run
        )
    }
}
