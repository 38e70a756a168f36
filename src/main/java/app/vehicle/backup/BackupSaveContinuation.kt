package app.vehicle.backup

import app.flow3.Result
import app.vehicle.backup2.VehicleServicesBackup

class BackupSaveContinuation(private val owner: BackupsCollector) {
	suspend operator fun invoke(backups: Result<List<VehicleServicesBackup>>) {
		// The state is stored before the handler is marked; any result other than Success counts
		// as a failure.
		owner.repository.uiState.value = backups

		if (backups is Result.Success) {
			owner.repository.defaultHandler.markSuccess()
		} else {
			owner.repository.defaultHandler.markFailure()
		}
	}
}
