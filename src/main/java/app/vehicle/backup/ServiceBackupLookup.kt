package app.vehicle.backup

import app.flow3.Result
import app.session3.SuspendProducer
import app.vehicle.backup2.VehicleServicesBackup
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class ServiceBackupLookup(private val owner: DeviceStateHolder) : SuspendProducer<Unit, String?> {
	override suspend operator fun invoke(input: Unit): String? {
		// Returns the name of the backup whose id matches the current one, or null when none
		// matches.
		val currentBackupId = owner.currentBackup.firstOrNull()?.backupId
		val result = owner.backups.filter { it is Result.Success }.firstOrNull()
			as Result.Success<List<VehicleServicesBackup>>
		val currentBackup = result.data.find { it.id == currentBackupId }

		return currentBackup?.name
	}
}
