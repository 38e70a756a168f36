/*
 * SuspendHandler that ignores its argument and builds a flow from the permission checker's data
 * source, then chains a SaveSessionCollector after that flow.
 */
package app.velmetro.flow;

import app.collect.ChainedFlow;

import app.action3.SuspendHandler;

import app.features.ModuleDefinitions;

import billing.address.FlowWrapper;

import checks.PermissionChecker;

import checks.PermissionCheckLambda;

import kotlin.coroutines.Continuation;

public final class DataFlowMapper implements SuspendHandler {
    public final CustomDriveAvailability mapper;
    public final PermissionChecker source;

    public DataFlowMapper(PermissionChecker permissionChecker, CustomDriveAvailability customDriveAvailability) {
        this.source = permissionChecker;
        this.mapper = customDriveAvailability;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        PermissionCheckLambda permissionCheckLambda = new PermissionCheckLambda(this.source, null);
        ModuleDefinitions partialBackupScreenshotFilter = new ModuleDefinitions(29);
        PermissionChecker permissionChecker = this.source;
        // collectWith runs over dataSource with a PermissionCheckLambda for the same checker and
        // the ModuleDefinitions filter. Its result is wrapped in a FlowWrapper, and ChainedFlow
        // then attaches a SaveSessionCollector that receives this mapper as its owner.
        return new ChainedFlow(new FlowWrapper(permissionChecker.dataSource.collectWith(permissionCheckLambda, partialBackupScreenshotFilter, null), 18), new SaveSessionCollector(this, null), 4);
    }
}
