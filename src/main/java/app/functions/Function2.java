package app.functions;

import app.state.StateHolder;

public interface Function2 extends StateHolder {
    /**
     * The collect jobs cast p1 to FlowCollector, p2 to Continuation.
     */
    Object invoke(Object p1, Object p2);
}
