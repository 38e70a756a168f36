package app.action;

import app.action3.Producer;
import app.flow.FlowHolder;

/**
 * Returns the {@link FlowHolder effectSink} of the host.
 */
public final class ReadFlowAction implements Producer<Object> {

    public final ActionHost host;

    public ReadFlowAction(ActionHost host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Returns the sink reference itself; nothing is emitted into it.
        return ((FlowHolder) host).effectSink;
    }
}
