/*
 * Signals the listener with Unit, then suspends while collecting distanceFormatter's flow until
 * that flow completes.
 */
package app.poi

import kotlinx.coroutines.flow.FlowCollector

suspend fun PoiDetailsRepository.collectReviews() {
    listener.handle(Unit)
    distanceFormatter.asFlow().collect(
        object : FlowCollector<Event<PositionedItems>> {
            override suspend fun emit(value: Event<PositionedItems>) {
            }
        }
    )
}
