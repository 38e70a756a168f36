package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
    /**
     * The collect jobs cast p1 to FlowCollector, p2 to Continuation.
     */
    Object invoke(Object p1, Object p2);
}
