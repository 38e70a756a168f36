/*
 * Returns the state field of the DeviceStateHolder behind the BackupState, read at the time of
 * each invoke.
 */
package app.vehicle.backup;

import app.action3.Producer;

import app.viewmodel.DeviceStateHolder;

public final class ReadStateAction implements Producer {
    public final BackupState owner;

    public ReadStateAction(BackupState backupState) {
        this.owner = backupState;
    }

    @Override
    public final Object invoke() {
        return ((DeviceStateHolder) this.owner).state;
    }
}
