package app.pairing;

import app.collect.FlowUtils;
import collect.MutableStateFlow;
import app.collect.ReadOnlyStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import map.poi.StateHolder;

import callbacks.SuspendAction;

public final class ResettableSignal implements StateHolder, SuspendAction {

    /**
     * Starts null; null means no pending signal.
     */
    public final MutableStateFlow stateFlow = FlowUtils.mutableStateFlow(null);
    /**
     * Read-only view so collectors cannot write.
     */
    public final ReadOnlyStateFlow eventChannel = new ReadOnlyStateFlow(stateFlow);

    @Override
    public final Object reset(Continuation continuation) {
        // Clearing to null returns to the initial state; completes without suspending.
        this.stateFlow.setValue(null);
        return Unit.INSTANCE;
    }
}
