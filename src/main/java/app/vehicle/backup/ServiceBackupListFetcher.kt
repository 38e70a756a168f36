/*
 * Fetches the current backup list once, waiting past loading states.
 */
package app.vehicle.backup

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flowutil.skipLoading
import app.session3.SuspendProducer
import app.vehicle.backup2.VehicleServicesBackup
import app.viewmodel.DeviceStateHolder
import kotlinx.coroutines.flow.first

class ServiceBackupListFetcher(private val owner: DeviceStateHolder) :
	SuspendProducer<Unit, List<VehicleServicesBackup>> {
	/**
	 * The first result that is not loading is taken. An error gives an empty list, so callers
	 * cannot tell a failure from having no backups.
	 */
	override suspend operator fun invoke(input: Unit): List<VehicleServicesBackup> =
		when (val result = owner.backups.skipLoading().first()) {
			is ErrorResult -> emptyList()
			is SuccessResult -> result.value
		}
}
