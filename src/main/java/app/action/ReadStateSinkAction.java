package app.action;

import app.action3.Producer;
import app.flow.FlowHolder;

/**
 * Returns the {@link FlowHolder stateSink} of the host.
 */
public final class ReadStateSinkAction implements Producer<Object> {

    public final ActionHost host;

    public ReadStateSinkAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The host must be a FlowHolder; the sink is returned as is.
        return ((FlowHolder) host).stateSink;
    }
}
