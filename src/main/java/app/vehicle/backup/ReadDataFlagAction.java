/*
 * Returns the dataFlag of the DeviceStateHolder behind the BackupState, read fresh on every
 * invoke.
 */
package app.vehicle.backup;

import app.action3.Producer;

import app.viewmodel.DeviceStateHolder;

public final class ReadDataFlagAction implements Producer {
    public final BackupState owner;

    public ReadDataFlagAction(BackupState backupState) {
        this.owner = backupState;
    }

    @Override
    public final Object invoke() {
        return ((DeviceStateHolder) this.owner).dataFlag;
    }
}
