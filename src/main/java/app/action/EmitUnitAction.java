/*
 * Pushes Unit onto the host's effect channel each time it is invoked; the host, held from
 * construction, is cast to FlowHolder on every call.
 */
package app.action;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.action3.Producer;
import app.flow.FlowHolder;


import kotlin.Unit;

/**
 * Emits {@link Unit} into the {@link FlowHolder effectChannel} and returns it.
 */
public final class EmitUnitAction implements Producer<Unit> {

    public final ActionHost host;

    public EmitUnitAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        MutableSharedFlow effectChannel = ((FlowHolder) host).effectChannel;
        Unit value = Unit.INSTANCE;
        // tryEmit never suspends, and its boolean result is ignored.
        effectChannel.tryEmit(value);
        return value;
    }
}
