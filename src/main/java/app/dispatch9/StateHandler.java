/*
 * Suspend handler that passes each request on to RequestProcessor.process together with the
 * caller's continuation.
 */
package app.dispatch9;

import app.action3.SuspendHandler;
import app.component.Component;
import app.continuation.RequestProcessor;

import kotlin.coroutines.Continuation;

public final class StateHandler implements SuspendHandler {
    public final RequestProcessor state;

    public StateHandler(RequestProcessor hostState) {
        this.state = hostState;
    }

    @Override
    public final Object handle(Object request, Continuation continuation) {
        // A request that is not a Component fails here with ClassCastException before process is
        // reached.
        return state.process((Component) request, continuation);
    }
}
