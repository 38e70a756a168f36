package app.charging4

import app.flow10.ChargingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Requests the flow from [source] and collects it until it completes.
 */
internal suspend fun CoroutineScope.chargingSummary(source: ChargingRepository) {
    // Unit is passed as the request argument; collection runs only for its side effects.
    val flow = source.run(Unit)
    flow.collect()
}
