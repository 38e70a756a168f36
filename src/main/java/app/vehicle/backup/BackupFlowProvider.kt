package app.vehicle.backup

import app.account2.HolderAction
import app.flow3.Result
import app.action3.Producer
import app.session3.invoke
import app.vehicle.backup2.VehicleServicesBackup
import app.viewmodel.ServiceHandles
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class BackupFlowProvider(
	private val repository: HolderAction,
	private val api: ServiceHandles
) : Producer<String, Flow<Result<List<VehicleServicesBackup>>>> {
	/**
	 * Null vehicles are dropped and repeats ignored, so a new backup query starts only when the
	 * vehicle changes; flatMapLatest cancels the previous vehicle's stream.
	 */
	@OptIn(ExperimentalCoroutinesApi::class)
	override fun invoke(input: String): Flow<Result<List<VehicleServicesBackup>>> =
		repository()
			.filterNotNull()
			.distinctUntilChanged()
			.flatMapLatest { vehicle -> api.observeBackups(vehicle, input) }
}
