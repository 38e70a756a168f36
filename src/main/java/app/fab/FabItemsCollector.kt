package app.fab

import app.climate4.EffectCollector2
import app.location3.TripFlowCollector
import kotlinx.coroutines.flow.Flow

private suspend fun FabItemsCollector(source: TripFlowCollector, store: ScreenViewModel) {
    val flow = source.handle(Unit) as Flow<Any?>
    // Each emitted item is handed to the store through EffectCollector2, configured with 20.
    flow.collect(EffectCollector2(store, 20))
}
