/*
 * Returns a flow that observes the services backup through the ServiceHandles' service, built from
 * a GetServicesBackup request whose second argument is null.
 */
package app.vehicle.backup;


import app.action3.Producer;

import app.actions.ModuleLambda;

import app.viewmodel.GetServicesBackup;

import app.viewmodel.ServiceHandles;

public final class ObserveFlowAction implements Producer {
    public final ServiceHandles repository;
    public final BackupState state;

    public ObserveFlowAction(ServiceHandles serviceHandles, BackupState backupState) {
        this.repository = serviceHandles;
        this.state = backupState;
    }

    @Override
    public final Object invoke() {
        ServiceHandles serviceHandles = this.repository;
        // Throws NullPointerException at once if the handles are null, before any request is
        // built.
        serviceHandles.getClass();
        GetServicesBackup getServicesBackup = new GetServicesBackup(serviceHandles, null);
        // The observed flow is run through onEach together with BackupSaveContinuation, which is given
        // this action.
        return kotlinx.coroutines.flow.FlowKt.onEach(serviceHandles.service.observe(getServicesBackup, new ModuleLambda(8), null), new BackupSaveContinuation(this, null));
    }
}
