/*
 * Each invoke subscribes the ApiClient2 to a new vehicle-services-backup / apply-backup request
 * and returns that subscription wrapped in a MappedFlow.
 */
package app.vehicle.backup;

import app.api.ApiClient2;

import app.api.ApiRequest;

import app.action3.Producer;

import app.actions3.ClimateTrigger;

import app.flow10.StartupLoader;


import flows.MappedFlow;

public final class CreateBackupFlowAction implements Producer {
    public final ApiClient2 resultsRepository;
    public final StartupLoader scheduler;
    public final ClimateTrigger tracker;

    public CreateBackupFlowAction(ApiClient2 apiClient2, ClimateTrigger climateTrigger, StartupLoader startupLoader) {
        this.resultsRepository = apiClient2;
        this.tracker = climateTrigger;
        this.scheduler = startupLoader;
    }

    @Override
    public final Object invoke() {
        ApiClient2 orchestrator = this.resultsRepository;
        ApiRequest request = new ApiRequest("vehicle-services-backup", "apply-backup");
        // The mapping step is a BackupSyncContinuation bound to this action, which gives it the
        // held trigger and loader; invoke itself never reads them.
        return new MappedFlow(orchestrator.subscribe(request), new BackupSyncContinuation(this, null), 3);
    }
}
