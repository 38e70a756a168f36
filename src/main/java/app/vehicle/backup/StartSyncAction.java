/*
 * Calls start on the holder's tracker and returns Unit. Both the BackupState and its tracker must
 * be of the cast types, otherwise ClassCastException is thrown.
 */
package app.vehicle.backup;

import kotlin.Unit;

import app.action3.Producer;

import app.cache2.ValidityTracker;

import app.viewmodel.DeviceStateHolder;

public final class StartSyncAction implements Producer {
    public final BackupState owner;

    public StartSyncAction(BackupState backupState) {
        this.owner = backupState;
    }

    @Override
    public final Object invoke() {
        ((ValidityTracker) ((DeviceStateHolder) this.owner).tracker).start();
        return Unit.INSTANCE;
    }
}
