/*
 * Looks up the name of the current backup within the list of successfully loaded backups.
 */
package app.vehicle.backup

import app.flow3.SuccessResult
import app.session3.SuspendProducer
import app.vehicle.backup2.VehicleServicesBackup
import app.viewmodel.DeviceStateHolder
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class ServiceBackupLookup(private val owner: DeviceStateHolder) : SuspendProducer<Unit, String?> {
	override suspend operator fun invoke(input: Unit): String? {
		// The id is null if the flow ends with no value or the current backup is null.
		val currentBackupId = owner.currentBackup.firstOrNull()?.id
		// This suspends until the backups flow emits a SuccessResult.
		val result = owner.backups.filter { it is SuccessResult<*> }.firstOrNull()
			as SuccessResult<List<VehicleServicesBackup>>
		val currentBackup = result.value.find { it.id == currentBackupId }

		// The result is null when no loaded backup has the current id.
		return currentBackup?.name
	}

	/** The lookup under the name its resumption frame (ReadContinuation) calls. */
	suspend fun fetchBackupName(): String? = invoke(Unit)
}
