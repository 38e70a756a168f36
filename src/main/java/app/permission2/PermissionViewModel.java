package app.permission2;

import app.access.PermissionUseCase;

import app.action3.ListenerInvoker;

import app.permission.PermissionGate;

import app.state5.BaseViewModel;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * View model that bundles the gate, the use case and the invoker.
 */
public final class PermissionViewModel extends BaseViewModel<PermissionState> {

    public final PermissionGate repository;
    public final PermissionUseCase useCase;
    public final ListenerInvoker scope9;
    // The screen's one-off events: back (the dialog's negative button) and the app's settings (its positive one).
    public final MutableSharedFlow<Unit> backEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<Unit> settingsEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public PermissionViewModel(PermissionGate repository, PermissionUseCase useCase, ListenerInvoker scope9) {
        // The permission dialog always starts hidden.
        super(new PermissionState(false));
        this.repository = repository;
        this.useCase = useCase;
        this.scope9 = scope9;
    }

    /** The dialog's positive button (ActionDispatcher kind 5): the dialog hides, then the settings event goes out. */
    public final void onPositive() {
        setState(new PermissionState(false));
        settingsEvents.tryEmit(Unit.INSTANCE);
    }

    /** The dialog's negative button (ActionDispatcher kind 4): the back event. */
    public final void onNegative() {
        backEvents.tryEmit(Unit.INSTANCE);
    }

    /** Each lifecycle start (ActionDispatcher kind 6): the camera permission checked, the dialog shown while refused. */
    public final void onStart() {
        launch((scope, continuation) -> new InvertFlagStep(this).invoke(scope, continuation));
    }
}
