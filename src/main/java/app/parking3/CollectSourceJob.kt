/*
 * Coroutine body that observes the source through FlowHelper and feeds each emission to a
 * DispatchingCollector bound to the ParkingViewModel.
 */
package app.parking3

import app.action3.FlowHelper
import app.places.SourceGetter
import app.poi.DispatchingCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectSourceJob(
    private val source: SourceGetter,
    private val collector: ParkingViewModel
) : suspend (CoroutineScope) -> Unit {
    /** ParkingViewModel runs it as a coroutine body, with the continuation slot null. */
    constructor(source: SourceGetter, collector: ParkingViewModel, continuation: Continuation<*>?) : this(source, collector)

    /**
     * The scope argument goes unused, and the call suspends until that flow completes or the
     * coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        FlowHelper.observe(source)
            .collect(DispatchingCollector(collector, 5))
    }
}
