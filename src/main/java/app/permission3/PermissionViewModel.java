/*
 * View model for the permission dialogs. It starts with both dialogs hidden and keeps a
 * PermissionRepository and an EnableRemoteParkingAction for later use.
 */
package app.permission3;

import app.parking4.EnableRemoteParkingAction;
import app.state5.BaseViewModel;

public final class PermissionViewModel extends BaseViewModel<PermissionDialogState> {
    public final PermissionRepository permissionRepository;
    public final EnableRemoteParkingAction locationProvider;

    public PermissionViewModel(PermissionRepository permissionRepository,
                               EnableRemoteParkingAction locationProvider) {
        // The initial state is handed to the base class first, before either field is assigned.
        super(new PermissionDialogState(false, false));
        this.permissionRepository = permissionRepository;
        this.locationProvider = locationProvider;
    }
}
