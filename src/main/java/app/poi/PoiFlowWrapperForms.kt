package app.poi

import app.flow10.ChargingRepository
import app.flow3.Result
import app.flow3.SettledResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The charging service events of [events] parsed for [repository] (kind 26: each settled result's event is
 * mapped to its charging event, a failure wrapped as an observation error). Kind 26 takes settled results only,
 * so the mapping step passes on the settled ones (a loading result carries no event).
 */
fun PoiFlowWrapper(events: Flow<Result<*>>, repository: ChargingRepository): PoiFlowWrapper =
    PoiFlowWrapper(26, events.filterIsInstance<SettledResult<*>>(), repository)
