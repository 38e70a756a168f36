/*
 * Holds a mutable state flow that starts as null. When run as a suspend action it sets the flow
 * back to null, finishing without suspending and returning Unit.
 */
package app.state12;

import callbacks.SuspendAction;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.enrollment.ResettableStore;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FlowResetter implements ResettableStore, SuspendAction {
    public final MutableStateFlow stateFlow = FlowUtils.mutableStateFlow(null);

    @Override
    public final Object execute(Continuation continuation) {
        this.stateFlow.setValue(null);
        return Unit.INSTANCE;
    }
}
