package app.vehicle.backup

import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.backup2.VehicleServicesBackup
import app.viewmodel.DeviceStateHolder
import kotlin.coroutines.Continuation

class BackupSaveContinuation(private val action: ObserveFlowAction) : suspend (Result<List<VehicleServicesBackup>>) -> Unit {
	/** As ObserveFlowAction builds it for onEach (no continuation yet). */
	constructor(action: ObserveFlowAction, completion: Continuation<*>?) : this(action)

	/** The backups' holder: the action's state, as DataValidityFlow reads it. */
	private val holder: DeviceStateHolder get() = action.state as DeviceStateHolder

	override suspend fun invoke(backups: Result<List<VehicleServicesBackup>>) {
		// The state is stored before the handler is marked; any result other than Success counts
		// as a failure.
		holder.uiState.value = backups

		if (backups is SuccessResult) {
			holder.defaultHandler.markValid()
		} else {
			holder.defaultHandler.markInvalid()
		}
	}
}
