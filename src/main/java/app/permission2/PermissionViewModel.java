package app.permission2;

import app.access.PermissionUseCase;

import app.action3.ListenerInvoker;

import app.permission.PermissionGate;

import app.state5.BaseViewModel;

/**
 * View model that bundles the gate, the use case and the invoker.
 */
public final class PermissionViewModel extends BaseViewModel {

    public final PermissionGate repository;
    public final PermissionUseCase useCase;
    public final ListenerInvoker scope9;

    public PermissionViewModel(PermissionGate repository, PermissionUseCase useCase, ListenerInvoker scope9) {
        // The permission dialog always starts hidden.
        super(new PermissionState(false));
        this.repository = repository;
        this.useCase = useCase;
        this.scope9 = scope9;
    }
}
