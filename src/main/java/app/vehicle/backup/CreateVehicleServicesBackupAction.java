/*
 * Navigates to the CreateVehicleServicesBackup destination and returns Unit. The BackupHost is
 * cast to Navigator, so a host that is not a Navigator throws ClassCastException.
 */
package app.vehicle.backup;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class CreateVehicleServicesBackupAction implements Producer {
    public final BackupHost presenter;

    public CreateVehicleServicesBackupAction(BackupHost host) {
        this.presenter = host;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.presenter;
        navigator.navigate(ActionKind.CreateVehicleServicesBackup);
        return Unit.INSTANCE;
    }
}
