/*
 * Suspends until the first emission saying whether the latest preferences' coordinates are null or
 * empty.
 */
package app.poi

import app.action3.FlowHelper
import app.collect.FlowUtils

class PoiAvailabilityCheck(private val store: StationDetailViewModel) {
    suspend fun check(): Boolean {
        val flow = FlowHelper.toFlow(store.preferences)
            .flatMapLatest { it.coordinates }
            .map { it.isNullOrEmpty() }
        // A missing first value counts as false.
        val awaitFirst = FlowUtils.awaitFirst(flow) ?: false
        return awaitFirst
    }
}
