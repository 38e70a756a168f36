package app.activation

import app.action3.Producer
import app.connection.AccountEvent
import app.connection.Commission
import app.connection.ConnectionManager
import app.events8.EventType
import app.poi.PoiFlowWrapper
import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.Flow

class GuestNominationFlow(
    private val client: ConnectionManager,
    private val stateHolder: BraveLinState,
) : Producer<Flow<Any?>> {

    override fun invoke(): Flow<Any?> {
        return nominate(Unit as Commission)
    }

    /**
     * Sends the guest nomination event; the wrapper and mapper codes differ from the primary
     * flow's.
     */
    fun nominate(input: Commission): Flow<Any?> {
        val eventFlow = client.sendEvent(
            AccountEvent(
                eventType = EventType.AccountEvent,
                eventId = "guest-user-nomination",
                commission = input,
            )
        )

        // Wraps the event flow with code 17 and maps it with code 3.
        return MappedFlowR(PoiFlowWrapper(17, eventFlow, this), 3)
    }
}
