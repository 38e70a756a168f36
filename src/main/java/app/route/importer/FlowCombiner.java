/*
 * Builds a new flow on each invoke that merges the repository's shared state with the action
 * source's state through a StateMachineLambda. CombinedFlowProvider obtains this flow through
 * FlowHelper.get and filters out repeats. The marker must be a RouteRepository and the source a
 * StateHolder, or the casts throw.
 */
package app.route.importer;

import app.collect.CombinedFlow2;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.coroutine.StateMachineLambda;
import app.route.RouteRepository;
import app.route.StateHolder;

import app.action3.Producer;

public final class FlowCombiner implements Producer {

    public final StateMarker marker;
    public final ActionSource source;

    @Override
    public final Object invoke() {
        SharedFlow flow = ((RouteRepository) marker).state;
        StateFlow flow2 = ((StateHolder) source).stateReader;
        StateMachineLambda transform = new StateMachineLambda(3, null, 3);
        return new CombinedFlow2(flow, flow2, transform, 0);
    }

    public FlowCombiner(StateMarker marker, ActionSource source) {
        this.marker = marker;
        this.source = source;
    }
}
