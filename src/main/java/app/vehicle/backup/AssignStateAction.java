/*
 * Writes into the backup field of the DeviceStateHolder behind the BackupState, the same field
 * ReadCounterAction returns, and yields Unit. The owner must be a DeviceStateHolder, otherwise the
 * cast throws ClassCastException.
 */
package app.vehicle.backup;

import kotlin.Unit;

import app.action3.Producer;

import app.vehicle.backup2.VehicleServicesBackup;

import app.viewmodel.DeviceStateHolder;

public final class AssignStateAction implements Producer {
    public final BackupState owner;

    public AssignStateAction(BackupState backupState) {
        this.owner = backupState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VehicleServicesBackup backup = (VehicleServicesBackup) (Object) unit;
        DeviceStateHolder holder = (DeviceStateHolder) this.owner;
        holder.backup = backup;
        return unit;
    }
}
