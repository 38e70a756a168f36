/*
 * Asks for updates to stop by emitting StopUpdates on the host's event channel without suspending;
 * invoke throws ClassCastException unless the host is a FlowHolder.
 */
package app.action;

import app.action3.Producer;
import app.flow.FlowEvent;
import app.flow.FlowHolder;

import kotlin.Unit;

/**
 * Sends {@link FlowEvent#StopUpdates} into the {@link FlowHolder eventChannel}.
 */
public final class StopUpdatesAction implements Producer<Unit> {

    public final ActionHost host;

    public StopUpdatesAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        ((FlowHolder) host).eventChannel.tryEmit(FlowEvent.StopUpdates);
        return Unit.INSTANCE;
    }
}
