package app.delivery

import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import shop.VehicleSessionStopper

class DeliveryStateUpdate(private val owner: FlowProvider) : suspend (UiEvent<*>) -> Unit {

    /** The form the Java flow provider builds it by (owner, completion); the completion is unused. */
    constructor(owner: FlowProvider, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(data: UiEvent<*>) {
        val stopper = owner.upstream as VehicleSessionStopper
        // Only the first event is kept; later calls leave an already recorded stop signal
        // unchanged.
        stopper.stopSignal.compareAndSet(null, data)
        val session = stopper.session as ValidityTracker
        // A success result stamps the session; any other event clears it.
        if (data is SuccessResult<*>) session.stamp() else session.clear()
    }
}
