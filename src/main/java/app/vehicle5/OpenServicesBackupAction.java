/*
 * Opens the vehicle services backup screen. invoke casts the held ReaderContext to Navigator,
 * navigates to ActionKind.VehicleServicesBackup and returns Unit. If the context is not a
 * Navigator, a ClassCastException is thrown.
 */
package app.vehicle5;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

import kotlin.Unit;

public final class OpenServicesBackupAction implements Producer {

    public final ReaderContext viewModel;

    public OpenServicesBackupAction(ReaderContext viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).navigate(ActionKind.VehicleServicesBackup);
        return Unit.INSTANCE;
    }
}
