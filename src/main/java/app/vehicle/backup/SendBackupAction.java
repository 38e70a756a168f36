/*
 * Opens the VehicleServicesBackup pop-up through the host, cast to Navigator, and returns Unit.
 */
package app.vehicle.backup;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.analytics3.PopUpEvent;

import app.flags3.Navigator;

public final class SendBackupAction implements Producer {
    public final BackupHost presenter;

    public SendBackupAction(BackupHost host) {
        this.presenter = host;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.presenter;
        // Fails with NullPointerException at once if the host is null.
        navigator.getClass();
        navigator.openPopUp(new PopUpEvent(ActionKind.VehicleServicesBackup, true));
        return Unit.INSTANCE;
    }
}
