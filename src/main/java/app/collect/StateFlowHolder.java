package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector over a state holder whose suspended emit StateEmitContinuation and
 * CollectorEmitContinuation re-enter.
 */
public interface StateFlowHolder extends FlowCollector<Object> {
}
