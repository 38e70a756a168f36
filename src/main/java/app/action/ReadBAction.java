package app.action;

import app.action3.Producer;
import app.flow.FlowHolder;

/**
 * Returns the {@link FlowHolder stateSink} of the host (its field b): the phone's location, null while none is known,
 * as its callers read it (the first location or none; the test drive's dealers, the parking start).
 */
public final class ReadBAction implements Producer<Object> {

    public final ActionHost host;

    public ReadBAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The host must be a FlowHolder; the source is returned as is.
        return ((FlowHolder) host).stateSink;
    }
}
