/*
 * Builds a data-validity flow for the backup session from its state holder's UI state, source and
 * validity check, wraps it through FlowUtils, and collects it into a StateCollector for the owning
 * view model. Collection suspends until that flow completes.
 */
package app.backup

import app.collect.FlowUtils
import app.vehicle.backup.ObserveDataValidFunction
import app.vehicle.data.BackupStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the backup session's data validity flow into a [StateCollector].
 */
internal class SessionDataCollector(
    private val owner: VehicleServicesViewModel,
) {
    suspend fun collect(scope: CoroutineScope) {
        val session = owner.session
        // The cast throws ClassCastException when the session's state is not a BackupStateHolder.
        val stateHolder = session.stateFlow as BackupStateHolder
        val loadingFlow = stateHolder.uiState

        val dataValidityFlow = FlowUtils.validatedFlow(
            loadingFlow,
            stateHolder.source,
            session.stateFlow::isDataValid,
            ObserveDataValidFunction(session, null),
        )
        val loadFlow = FlowUtils.wrapFlow(dataValidityFlow)

        val collector = StateCollector(owner, 1)
        loadFlow.collect(collector)
    }
}
