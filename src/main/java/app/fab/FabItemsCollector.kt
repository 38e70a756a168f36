package app.fab

import app.climate4.EffectCollector2
import app.location3.TripFlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FabItemsCollector(private val source: TripFlowCollector, private val store: ScreenViewModel) : suspend (CoroutineScope) -> Unit {
    // ScreenViewModel hands it to runAction with a trailing completion argument, which is not needed here.
    constructor(source: TripFlowCollector, store: ScreenViewModel, completion: Continuation<*>?) : this(source, store)

    override suspend fun invoke(scope: CoroutineScope) = collectItems()

    private suspend fun collectItems() {
    val flow = source.handle(Unit) as Flow<Any?>
    // Each emitted item is handed to the store through EffectCollector2, configured with 20.
    flow.collect(EffectCollector2(store, 20))
}
}
