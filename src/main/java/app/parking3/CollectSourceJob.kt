package app.parking3

import app.action3.FlowHelper
import app.places.SourceGetter
import app.poi.DispatchingCollector

class CollectSourceJob(
    private val source: SourceGetter,
    private val collector: ParkingViewModel
) {
    /**
     * Uses plain collect, so each emission is handled in order with none cancelled by a newer one.
     */
    suspend fun run() {
        FlowHelper.observe(source)
            .collect(DispatchingCollector(collector, 5))
    }
}
