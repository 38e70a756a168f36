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

import map.poi.ViewStateHolder;

import callbacks.SuspendAction;

public final class ResettableFlow implements ViewStateHolder, SuspendAction {

    public final MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final StateFlow eventChannel = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);

    @Override
    public final Object execute(Continuation continuation) {
        // Puts the flow back to its initial null. StateFlow drops equal values, so collectors see
        // nothing new if it was already null.
        this.stateFlow.setValue(null);
        return Unit.INSTANCE;
    }
}
