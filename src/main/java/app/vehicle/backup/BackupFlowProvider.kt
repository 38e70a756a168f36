package app.vehicle.backup

import app.account2.HolderAction
import app.flow3.Result
import app.action3.Producer
import app.vehicle.delivery.Vin
import app.vehicle.backup2.VehicleServicesBackup
import app.viewmodel.ServiceHandles
import app.viewmodel.observeBackups
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class BackupFlowProvider(
	private val repository: HolderAction,
	private val api: ServiceHandles
) : (String) -> Flow<Result<*>> {
	/**
	 * Null vehicles are dropped and repeats ignored, so a new backup query starts only when the
	 * vehicle changes; flatMapLatest cancels the previous vehicle's stream.
	 */
	@OptIn(ExperimentalCoroutinesApi::class)
	override fun invoke(input: String): Flow<Result<*>> =
		(repository() as Flow<Vin?>)
			.filterNotNull()
			.distinctUntilChanged()
			.flatMapLatest { vehicle -> api.observeBackups(vehicle, input) }

	/** The apply flow of the backup [backupId] for the selected car (RestoreBackupCoroutine's name). */
	fun load(backupId: String): Flow<Result<*>> = invoke(backupId)

	/** The same flow under the name BackupViewModel2's ActionCollector calls. */
	fun createBackupFlow(backupId: String): Flow<Result<*>> = invoke(backupId)
}
