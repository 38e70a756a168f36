package app.action;

import app.action3.Producer;
import app.flow.FlowHolder;

/**
 * Returns the {@link FlowHolder effectSource} of the host, the read side of the channel that
 * EmitUnitAction emits into.
 */
public final class ReadBAction implements Producer<Object> {

    public final ActionHost host;

    public ReadBAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The host must be a FlowHolder; the source is returned as is.
        return ((FlowHolder) host).effectSource;
    }
}
