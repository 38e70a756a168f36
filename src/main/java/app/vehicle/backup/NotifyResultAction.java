/*
 * Pushes an AppliedBackup into the results holder of the DeviceStateHolder behind the BackupState.
 * The no-argument Producer entry delegates to that overload and returns Unit.
 */
package app.vehicle.backup;

import kotlin.Unit;

import app.action3.Producer;

import app.vehicle.backup2.AppliedBackup;

import app.viewmodel.DeviceStateHolder;

public final class NotifyResultAction implements Producer {
    public final BackupState owner;

    public NotifyResultAction(BackupState backupState) {
        this.owner = backupState;
    }

    public final void invoke(AppliedBackup appliedBackup) {
        ((DeviceStateHolder) this.owner).results.update(appliedBackup);
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        invoke((AppliedBackup) (Object) unit);
        return unit;
    }
}
