package app.toggle;

import Eu.B0_2;
import Eu.F_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.togglestate.DefaultToggle;
import callbacks.SuspendAction;
import flow.SyncMarker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the current {@link DefaultToggle} state and a read-only view of it.
 */
public final class PreferenceStateHolder implements SyncMarker, SuspendAction {

    /** Mutable state for the current toggle value. */
    public final MutableStateFlow stateFlow;

    /** Read-only view of {@link #stateFlow}. */
    public final B0_2 readOnlyState;

    public PreferenceStateHolder() {
        MutableStateFlow stateFlow = F_2.c(DefaultToggle.DEFAULT);
        this.stateFlow = stateFlow;
        // The wrapper shares the same state, so resets made through stateFlow show up in
        // readOnlyState.
        this.readOnlyState = new B0_2(stateFlow);
    }

    /**
     * Sets the toggle back to {@link DefaultToggle#DEFAULT}.
     */
    @Override
    public Object reset(Continuation completion) {
        MutableStateFlow stateFlow = this.stateFlow;
        DefaultToggle defaultToggle = DefaultToggle.DEFAULT;

        // The value is set directly, so reset never suspends and always returns Unit. Setting
        // DEFAULT again when it is already current still goes through this call.
        stateFlow.l(null, defaultToggle);

        return Unit.INSTANCE;
    }
}
