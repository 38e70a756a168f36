/*
 * Producer whose invoke asks the PermissionRequester for the Location permission. It returns that
 * flow passed through FlowUtils.transformLatest with an ErrorCallbackTask, building a new flow on
 * each call.
 */
package app.location3;

import access.PermissionRequester;
import app.action.ReadBAction;
import app.action.ReadFlowAction;
import app.action3.Producer;
import app.collect.FlowUtils;
import permissiontypes.AppPermission;

public final class LocationTripProvider implements Producer {
    public final ReadBAction readAction;
    public final ReadFlowAction readFlowAction;
    public final PermissionRequester permissionRequester;

    public LocationTripProvider(
            final ReadBAction readAction,
            final ReadFlowAction readFlowAction,
            final PermissionRequester permissionRequester
    ) {
        this.readAction = readAction;
        this.readFlowAction = readFlowAction;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public Object invoke() {
        final var permissionFlow =
            permissionRequester.request(
                AppPermission.Location
            );
        // The task receives this provider, so it can reach the public read actions that invoke
        // itself never touches.
        return FlowUtils.transformLatest(
            permissionFlow,
            new ErrorCallbackTask(null, this, 0)
        );
    }
}
