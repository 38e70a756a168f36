/*
 * Exposes a status type's cached error state as a read-only flow, and hands withMutexLock that
 * entry's lock, a Boolean check and a suspend action, both built for the same input.
 */
package app.flow15

import app.action3.UseCase
import app.quadaria.DispatchingAction
import app.screens2.withMutexLock
import app.trip.stats.StatusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow

class FuelDataCombiner(val store: CacheStore, @JvmField val provider: FuelDataFlowProvider) : UseCase<StatusType, Flow<*>> {
    override fun execute(input: StatusType): Flow<*> {
        val flow1 = store.getOrCreateEntry(input).errorState.asStateFlow()
        var entry = store.getOrCreateEntry(input)
        val flow2 = DispatchingAction(2, this, input)
        val map = MapTransformContinuation(this, input, null)
        // The check's result is cast to Boolean, so a non-Boolean result throws
        // ClassCastException.
        return flow1.withMutexLock(entry.lock, { flow2() as Boolean }, map as suspend () -> Unit)
    }
}
