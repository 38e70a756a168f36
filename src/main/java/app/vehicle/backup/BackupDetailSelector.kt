/*
 * Reacts to a chosen backup detail. It sets the holder's selected function to the matching
 * function of the selected backup, then reports the function detail screen to the tracker.
 */
package app.vehicle.backup

import app.action3.Producer
import app.tracking.TrackedScreen
import app.vehicle.backup2.AirConditioningBackup
import app.vehicle.backup2.BackupDetail
import app.vehicle.backup2.ChargingBackup
import app.flags3.Navigator
import app.viewmodel.DeviceStateHolder

class BackupDetailSelector(
	private val repository: DeviceStateHolder,
	private val tracker: BackupTracker
) : (BackupDetail) -> Unit {
	/** The backup state and host as Koin passes them (the backup actions cast them the same way). */
	constructor(state: BackupState, host: BackupHost) : this(state as DeviceStateHolder, host as Navigator)

	override operator fun invoke(input: BackupDetail) {
		// The first function of the matching type is picked. If there is no selected backup, or no
		// such function, the selection becomes null.
		repository.selectedFunction = when (input) {
			BackupDetail.Charging -> repository.selectedBackup?.functions?.find { it is ChargingBackup }
			BackupDetail.AirConditioning -> repository.selectedBackup?.functions?.find { it is AirConditioningBackup }
		}

		// The screen is tracked even when no function matched.
		tracker.track(TrackedScreen.BackupFunctionDetail)
	}
}
