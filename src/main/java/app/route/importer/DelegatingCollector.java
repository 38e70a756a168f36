/*
 * Suspend handler that ignores its Unit argument and returns the first value of the owner's items
 * state flow.
 */
package app.route.importer;

import app.action3.SuspendHandler;
import kotlinx.coroutines.flow.FlowKt;
import app.route.ListStateHolder;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class DelegatingCollector implements SuspendHandler {

    public final StateOwner owner;

    @Override
    public final Object handle(Object p0, Continuation continuation) {
        Unit arg = (Unit) p0;
        // A StateFlow always holds a value, so first returns the current one without waiting for a
        // new emission.
        return FlowKt.first(((ListStateHolder) this.owner).itemsReader, continuation);
    }

    public DelegatingCollector(StateOwner owner) {
        this.owner = owner;
    }
}
