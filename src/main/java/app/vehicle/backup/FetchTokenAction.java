package app.vehicle.backup;

import kotlin.jvm.functions.Function1;

import app.action3.Producer;

import app.viewmodel.DeleteServicesBackup;

import app.viewmodel.ServiceHandles;

/**
 * Launches a delete of the services backup for a string key through the service handles.
 * The key is the backup's id, given by the caller (the delete use case's argument).
 */
public final class FetchTokenAction implements Function1<String, Object> {
    public final ServiceHandles repository;

    public FetchTokenAction(ServiceHandles serviceHandles) {
        this.repository = serviceHandles;
    }

    @Override
    public final Object invoke(String str) {
        ServiceHandles serviceHandles = this.repository;
        // Throws NullPointerException here if no handles were supplied, before anything is
        // launched.
        serviceHandles.getClass();
        DeleteServicesBackup deleteServicesBackup = new DeleteServicesBackup(serviceHandles, str);
        // Returns whatever launch returns for the delete request.
        return serviceHandles.service.request(continuation -> deleteServicesBackup.invoke(continuation));
    }
}
