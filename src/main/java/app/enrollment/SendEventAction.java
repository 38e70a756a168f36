/*
 * Suspend handler that ignores its input and forwards the shared Event.INSTANCE to the
 * StateHandler. The same continuation is passed through, so suspension and result both come
 * straight from eventSink.
 */
package app.enrollment;

import app.action3.SuspendHandler;
import app.dispatch9.StateHandler;
import app.events.Event;
import kotlin.coroutines.Continuation;

public final class SendEventAction implements SuspendHandler {
    public final StateHandler eventSink;

    public SendEventAction(StateHandler stateHandler) {
        this.eventSink = stateHandler;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        Event event = Event.INSTANCE;
        return this.eventSink.handle(event, continuation);
    }
}
