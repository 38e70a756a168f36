package app.vehicle.backup

import app.analytics3.ActionKind
import app.flags3.Navigator
import app.vehicle.backup2.NamedItem
import app.vehicle.backup2.ServiceBackup
import app.vehicle.backup2.VehicleServicesBackup
import app.viewmodel.DeviceStateHolder

// The backup screens' selection as BackupDetailSelector reads and writes it: the holder's backup (set when a backup is
// opened, AssignStateAction) and its function (dataFlag, read by ReadDataFlagAction), and the host it navigates with.

/** The host the backup actions navigate with (BackupHost as Navigator, as CreateVehicleServicesBackupAction casts it). */
typealias BackupTracker = Navigator

/** Opens [screen] (the backup actions' navigation). */
fun Navigator.track(screen: ActionKind) = navigate(screen)

/** The services backup opened on the backup screens, or null. */
val DeviceStateHolder.selectedBackup: VehicleServicesBackup?
    get() = backup

/** The function of the opened backup whose detail is shown, or null. */
var DeviceStateHolder.selectedFunction: NamedItem?
    get() = dataFlag
    set(value) {
        dataFlag = value
    }

/** The backed-up functions of this backup (charging, air conditioning, ...). */
val VehicleServicesBackup.functions: List<ServiceBackup>
    get() = backups
