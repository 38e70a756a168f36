/*
 * Observes account events in the guest user nomination domain and exposes them as a wrapped flow.
 * mapEvent turns a successful result's event into parsed nomination data through the injected
 * mapper and leaves every other result unchanged.
 */
package app.activation

import app.action3.Producer
import app.asyncevent.mapping.AsyncEventMapper
import app.events8.AsyncEvent
import app.flow3.Result
import app.flow3.SuccessResult
import asyncevent.AccountEvent
import asyncevent.ConnectionManager
import app.events8.EventType
import app.poi.PoiFlowWrapper
import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.Flow

class GuestNominationFlow(
    private val client: ConnectionManager,
    private val stateHolder: AsyncEventMapper,
) : Producer<Flow<Any?>> {

    override fun invoke(): Flow<Any?> {
        return nominate(Unit)
    }

    fun nominate(input: Unit): Flow<Any?> {
        val eventFlow = client.observe(
            AccountEvent(
                eventType = EventType.AccountEvent,
                domain = "guest-user-nomination",
            )
        )

        // The wrapper receives this instance next to the raw event flow, and every call of
        // nominate calls client.observe again.
        return MappedFlowR(PoiFlowWrapper(17, eventFlow, this), 3)
    }

    /**
     * The observed nomination event with its payload parsed into the nomination's data (the vin);
     * errors and loading pass unchanged (FlowDispatcher kind 5).
     */
    fun mapEvent(event: Result<*>): Result<*> =
        if (event is SuccessResult<*>) SuccessResult(stateHolder.mapUserNominationEvent(event.value as AsyncEvent<*>?)) else event
}
