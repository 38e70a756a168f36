package app.vehicle

import app.action3.toFlow
import app.ui10.hasCapabilityWithoutAnyFlag as hasCapability
import app.screens2.collectAndLoad
import app.vehicle.status.AccessPermissions
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.vehicle.status.VehicleOperation as VehicleAction
import app.vehicle.status.isAccessAllowed
import app.vehicle.status.requiredAccessRights
import app.emitter.OperationRequest
import app.flow3.Result as LoadableResult
import app.vehicle.status.VehicleStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Starts the coroutines that keep the vehicle screen state in sync; all share the given scope and
 * stop with it.
 */
internal class InitializeJob(
    private val scope: CoroutineScope,
    private val viewModel: VehicleViewModel,
    private val permissions: Capabilities?
) {
    /**
     * Seeds access flags from permissions before any status arrives, without the access-blocked
     * check used later.
     */
    private fun prepare() {
        val state = viewModel.currentState
        viewModel.currentState = state.copy(
            lockUnlockButtonVisible = permissions.isAccessAllowed(),
            lockUnlockButtonEnabled = permissions.hasCapability(CapabilityId.Access, requiredAccessRights)
        )
    }

    fun run(): Job {
        prepare()

        scope.launch {
            viewModel.sessionManager.toFlow()
                .onEach { viewModel.onSessionChanged(it) }
                .collect()
        }

        scope.launch {
            val results = viewModel.connectionState.toFlow<LoadableResult<VehicleStatus>>()
            // Both operation flows start with an empty list so combine can emit as soon as the
            // first status result arrives.
            val lockOperations = viewModel.accessControl.observe(VehicleAction.LockUnlockVehicle)
                .onStart { emit(emptyList()) }
            val commands = viewModel.vehicleCommands.toFlow<List<OperationRequest>>()
                .onStart { emit(emptyList()) }
            // Pairs the latest status result with the operations to be handled for it
            combine(results, lockOperations, commands) { result, lockUnlockOperations, vehicleCommands ->
                result to (lockUnlockOperations + vehicleCommands)
            }
                .distinctUntilChanged()
                .collect(VehicleStatusCollector2(viewModel, permissions))
        }

        scope.launch {
                viewModel.observeVehicleStatus()
        }

        // Only the settings job is returned, so cancelling it leaves the other launched jobs
        // running.
        return scope.launch {
                viewModel.settings.toFlow().collectAndLoad { viewModel.applySettings(it) }
        }
    }
}
