package app.vehicle.backup;

import kotlin.Unit;

import app.action3.Producer;

import app.viewmodel.DeleteServicesBackup;

import app.viewmodel.ServiceHandles;

/**
 * Launches a delete of the services backup for a string key through the service handles.
 */
public final class FetchTokenAction implements Producer {
    public final ServiceHandles repository;

    public FetchTokenAction(ServiceHandles serviceHandles) {
        this.repository = serviceHandles;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        String str = (String) obj;
        ServiceHandles serviceHandles = this.repository;
        // Throws NullPointerException here if no handles were supplied, before anything is
        // launched.
        serviceHandles.getClass();
        DeleteServicesBackup deleteServicesBackup = new DeleteServicesBackup(serviceHandles, str, null);
        // Returns whatever launch returns for the delete request.
        return serviceHandles.service.launch(deleteServicesBackup);
    }
}
