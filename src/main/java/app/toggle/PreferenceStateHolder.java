package app.toggle;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.togglestate.DefaultToggle;
import callbacks.SuspendAction;
import flow.SyncMarker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the current {@link DefaultToggle} state and a read-only view of it.
 */
public final class PreferenceStateHolder implements SyncMarker, SuspendAction, flow.StandStillStatus {

    /** Mutable state for the current toggle value. */
    public final MutableStateFlow stateFlow;

    /** Read-only view of {@link #stateFlow}. */
    public final StateFlow readOnlyState;

    public PreferenceStateHolder() {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(DefaultToggle.DEFAULT);
        this.stateFlow = stateFlow;
        // The wrapper shares the same state, so resets made through stateFlow show up in
        // readOnlyState.
        this.readOnlyState = FlowKt.asStateFlow(stateFlow);
    }

    /**
     * Sets the toggle back to {@link DefaultToggle#DEFAULT}.
     */
    @Override
    public Object execute(Continuation completion) {
        MutableStateFlow stateFlow = this.stateFlow;
        DefaultToggle defaultToggle = DefaultToggle.DEFAULT;

        // The value is set directly, so reset never suspends and always returns Unit. Setting
        // DEFAULT again when it is already current still goes through this call.
        stateFlow.setValue(defaultToggle);

        return Unit.INSTANCE;
    }
}
