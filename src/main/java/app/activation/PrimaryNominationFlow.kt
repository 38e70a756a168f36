package app.activation

import app.action3.Producer
import app.connection.AccountEvent
import app.connection.Commission
import app.connection.ConnectionManager
import app.events8.EventType
import app.poi.PoiFlowWrapper
import app.vehicle.ui3.MappedFlowR
import kotlinx.coroutines.flow.Flow

class PrimaryNominationFlow(
    private val client: ConnectionManager,
    private val stateHolder: BraveLinState,
) : Producer<Flow<Any?>> {

    override fun invoke(): Flow<Any?> {
        return nominate(Unit as Commission)
    }

    /**
     * Sends the primary nomination event for the given commission.
     */
    fun nominate(input: Commission): Flow<Any?> {
        val eventFlow = client.sendEvent(
            AccountEvent(
                eventType = EventType.AccountEvent,
                eventId = "primary-user-nomination",
                commission = input,
            )
        )

        // Wraps the event flow with code 18 and maps it with code 4.
        return MappedFlowR(PoiFlowWrapper(18, eventFlow, this), 4)
    }
}
