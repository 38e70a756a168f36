/*
 * Wraps the heater flow, chosen by the screen's fire-and-forget flag, in PoiFlowWrapper and
 * MappedFlowR, and passes each emission to DelayCoroutine, cancelling unfinished earlier work.
 */
package app.climate4

import app.poi.PoiFlowWrapper
import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the heater status flow of the status source.
 */
internal suspend fun ClimateViewModel.observeHeaterCoroutine() {
    (state as ClimateScreenState).run {
            statusSource.applyHeater(isFireAndForgetEnabled)
        }
        .let { MappedFlowR(23, PoiFlowWrapper(it, 11), this@observeHeaterCoroutine) }
        .collectLatest(DelayCoroutine(this@observeHeaterCoroutine))
}
