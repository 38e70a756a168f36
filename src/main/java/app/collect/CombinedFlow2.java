/*
 * A kotlinx Flow whose collect behaviour is picked by the mode fixed at construction. Mode 0
 * combines upstream with the flow held in first through FlowUtils.combineInto, with a
 * ParkingStateFlow built from second. Every other mode wraps the downstream collector in a
 * MultiStepCollector that gets first, second and a branch-specific tag, and then collects upstream
 * into it. first and second are untyped and are cast per branch, so a mismatched pair fails with
 * ClassCastException only when collect runs.
 */
package app.collect;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Action3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.parking.ParkingStateFlow;
import app.departures.DepartureTimersUpdater;
import app.vehicle7.PartnerService;
import app.api.ApiClient2;
import app.emitter.OperationRequestTopic;

import kotlin.coroutines.Continuation;

public final class CombinedFlow2 implements Flow {

    /**
     * Values 0 to 3 have their own branches; any other value, negative ones included, takes the
     * default branch.
     */
    public final int mode;

    public final Object first;

    public final Object second;

    public final Flow upstream;

    /**
     * The argument order is upstream, first, second, mode; no types are checked at this point.
     */
    public CombinedFlow2(Flow flow, Object obj, Object obj2, int mode2) {
        this.mode = mode2;
        this.upstream = flow;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FlowCollector flowCollector2;
        Object unit = Unit.INSTANCE;
        Object collectResult;
        Flow upstream2 = this.upstream;
        Object second2 = this.second;
        Object first2 = this.first;
        switch (this.mode) {
            case 0:
                // Needs first to be a Flow and second an Action3; null and 7 go to
                // ParkingStateFlow as given.
                collectResult = FlowUtils.combineInto(flowCollector, new Flow[]{upstream2, (Flow) first2}, new ParkingStateFlow((Action3) second2, null, 7), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller can suspend; a
                // finished collect yields Unit.
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                }
                return unit;
            case 1:
                // Modes 1, 2, 3 and default pass tags 5, 9, 12 and 13 to MultiStepCollector in
                // turn.
                flowCollector2 = new MultiStepCollector(flowCollector, (DepartureTimersUpdater) first2, (Function0) second2, 5);
                collectResult = upstream2.collect(flowCollector2, continuation);
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                }
                return unit;
            case 2:
                flowCollector2 = new MultiStepCollector(flowCollector, (PartnerService) first2, (String) second2, 9);
                collectResult = upstream2.collect(flowCollector2, continuation);
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                }
                return unit;
            case 3:
                // This is the only wrapping branch that casts neither first nor second.
                flowCollector2 = new MultiStepCollector(flowCollector, first2, second2, 12);
                collectResult = upstream2.collect(flowCollector2, continuation);
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                }
                return unit;
            default:
                // Needs first to be an ApiClient2 and second an OperationRequestTopic.
                flowCollector2 = new MultiStepCollector(flowCollector, (ApiClient2) first2, (OperationRequestTopic) second2, 13);
                collectResult = upstream2.collect(flowCollector2, continuation);
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                }
                return unit;
        }
    }
}
