/*
 * Returns the DeviceStateHolder's backup field, the one AssignStateAction writes; an owner that is
 * not a holder throws ClassCastException.
 */
package app.vehicle.backup;

import app.action3.Producer;

import app.viewmodel.DeviceStateHolder;

public final class ReadCounterAction implements Producer {
    public final BackupState owner;

    public ReadCounterAction(BackupState backupState) {
        this.owner = backupState;
    }

    @Override
    public final Object invoke() {
        return ((DeviceStateHolder) this.owner).backup;
    }
}
