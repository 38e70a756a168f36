/*
 * Keeps a MutableStateFlow that starts at null and exposes it read-only as eventChannel. Running
 * execute resets it.
 */
package app.pairing;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import map.poi.StateHolder;

import callbacks.SuspendAction;

public final class ResettableSignal implements StateHolder, SuspendAction {

    public final MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final StateFlow eventChannel = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);

    @Override
    public final Object execute(Continuation continuation) {
        // Returns the flow to its starting null value. Because StateFlow ignores equal values,
        // this emits nothing when the value is already null.
        this.stateFlow.setValue(null);
        return Unit.INSTANCE;
    }
}
