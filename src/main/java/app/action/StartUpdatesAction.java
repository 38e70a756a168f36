/*
 * Asks for updates to start by emitting StartUpdates on the host's event channel without
 * suspending; invoke throws ClassCastException unless the host is a FlowHolder.
 */
package app.action;

import app.action3.Producer;
import app.flow.FlowEvent;
import app.flow.FlowHolder;

import kotlin.Unit;

/**
 * Sends {@link FlowEvent#StartUpdates} into the {@link FlowHolder eventChannel}.
 */
public final class StartUpdatesAction implements Producer<Unit> {

    public final ActionHost host;

    public StartUpdatesAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        ((FlowHolder) host).eventChannel.tryEmit(FlowEvent.StartUpdates);
        return Unit.INSTANCE;
    }
}
