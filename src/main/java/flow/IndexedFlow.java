/*
 * Wraps one upstream flow and, on each collect, feeds it into a new wrapper collector chosen by a
 * fixed integer, with the caller's collector inside that wrapper. Indices 0 to 2 use
 * MappingCollector and every other index uses TransformCollector. The caller's continuation is
 * passed straight to the upstream collect, so any suspension and resumption happen in the caller's
 * frame rather than in a continuation of this class.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.climate4.MappingCollector;
import kotlin.coroutines.Continuation;

// Collects the source flow through the collector variant selected by index.
public final class IndexedFlow implements Flow {
    /**
     * Fixed at construction; 0 to 28 each pick a specific wrapper, and any other value, negatives
     * included, goes to the default branch.
     */
    public final int index;
    /**
     * Collected once per collect call, so each new collector starts its own run of this upstream
     * flow.
     */
    public final Flow source;

    /**
     * Stores both values without checks; a null source only fails, with NullPointerException, when
     * collect is called.
     */
    public IndexedFlow(Flow source, int index) {
        this.index = index;
        this.source = source;
    }

    /**
     * For callers that hold the source as a use case's untyped result (FlowHelper.execute): the flow it runs to, or a
     * flow of the one value when it is not a flow (FlowHelper.asFlow).
     */
    public IndexedFlow(Object source, int index) {
        this(app.action3.FlowHelper.asFlow(source), index);
    }

    /**
     * Returns COROUTINE_SUSPENDED while the upstream is suspended and kotlin.Unit.INSTANCE once it
     * completes; an exception thrown by the upstream or the wrapper leaves this method unchanged,
     * as nothing here catches it.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Indices 0 to 2 give MappingCollector variants 27 to 29. From index 3 TransformCollector
        // variants start at 0, so up to index 11 the variant is index minus 3, for example index 7
        // gives variant 4.
        switch (this.index) {
            case 0:
                // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any
                // other completed result is replaced by kotlin.Unit.INSTANCE.
                Object it = this.source.collect(new MappingCollector(collector, 27), continuation);
                return it == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it : kotlin.Unit.INSTANCE;
            // Same shape as case 0 with MappingCollector variant 28; case 2 uses 29, so the three
            // MappingCollector variants sit on consecutive indices.
            case 1:
                Object it2 = this.source.collect(new MappingCollector(collector, 28), continuation);
                return it2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it2 : kotlin.Unit.INSTANCE;
            case 2:
                Object it3 = this.source.collect(new MappingCollector(collector, 29), continuation);
                return it3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it3 : kotlin.Unit.INSTANCE;
            case 3:
                Object it4 = this.source.collect(new TransformCollector(collector, 0), continuation);
                return it4 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it4 : kotlin.Unit.INSTANCE;
            // Index 4, the one FlowFactory passes, wraps the caller's collector in
            // TransformCollector variant 1.
            case 4:
                Object it5 = this.source.collect(new TransformCollector(collector, 1), continuation);
                return it5 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it5 : kotlin.Unit.INSTANCE;
            case 5:
                Object it6 = this.source.collect(new TransformCollector(collector, 2), continuation);
                return it6 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it6 : kotlin.Unit.INSTANCE;
            case 6:
                Object it7 = this.source.collect(new TransformCollector(collector, 3), continuation);
                return it7 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it7 : kotlin.Unit.INSTANCE;
            case 7:
                Object it8 = this.source.collect(new TransformCollector(collector, 4), continuation);
                return it8 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it8 : kotlin.Unit.INSTANCE;
            case 8:
                Object it9 = this.source.collect(new TransformCollector(collector, 5), continuation);
                return it9 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it9 : kotlin.Unit.INSTANCE;
            case 9:
                Object it10 = this.source.collect(new TransformCollector(collector, 6), continuation);
                return it10 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it10 : kotlin.Unit.INSTANCE;
            case 10:
                Object it11 = this.source.collect(new TransformCollector(collector, 7), continuation);
                return it11 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it11 : kotlin.Unit.INSTANCE;
            case 11:
                Object it12 = this.source.collect(new TransformCollector(collector, 8), continuation);
                return it12 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it12 : kotlin.Unit.INSTANCE;
            // TransformCollector variant 9 is not reachable from any index: from here the variant
            // is index minus 2, so index 12 gives 10 and index 22 gives 20.
            case 12:
                Object it13 = this.source.collect(new TransformCollector(collector, 10), continuation);
                return it13 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it13 : kotlin.Unit.INSTANCE;
            case 13:
                Object it14 = this.source.collect(new TransformCollector(collector, 11), continuation);
                return it14 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it14 : kotlin.Unit.INSTANCE;
            case 14:
                Object it15 = this.source.collect(new TransformCollector(collector, 12), continuation);
                return it15 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it15 : kotlin.Unit.INSTANCE;
            case 15:
                Object it16 = this.source.collect(new TransformCollector(collector, 13), continuation);
                return it16 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it16 : kotlin.Unit.INSTANCE;
            case 16:
                Object it17 = this.source.collect(new TransformCollector(collector, 14), continuation);
                return it17 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it17 : kotlin.Unit.INSTANCE;
            case 17:
                Object it18 = this.source.collect(new TransformCollector(collector, 15), continuation);
                return it18 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it18 : kotlin.Unit.INSTANCE;
            case 18:
                Object it19 = this.source.collect(new TransformCollector(collector, 16), continuation);
                return it19 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it19 : kotlin.Unit.INSTANCE;
            case 19:
                Object it20 = this.source.collect(new TransformCollector(collector, 17), continuation);
                return it20 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it20 : kotlin.Unit.INSTANCE;
            case 20:
                Object it21 = this.source.collect(new TransformCollector(collector, 18), continuation);
                return it21 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it21 : kotlin.Unit.INSTANCE;
            case 21:
                Object it22 = this.source.collect(new TransformCollector(collector, 19), continuation);
                return it22 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it22 : kotlin.Unit.INSTANCE;
            case 22:
                Object it23 = this.source.collect(new TransformCollector(collector, 20), continuation);
                return it23 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it23 : kotlin.Unit.INSTANCE;
            // Variant 21 is skipped as well, so the gap shrinks to one: index 23 gives 22 and
            // index 27 gives 26.
            case 23:
                Object it24 = this.source.collect(new TransformCollector(collector, 22), continuation);
                return it24 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it24 : kotlin.Unit.INSTANCE;
            case 24:
                Object it25 = this.source.collect(new TransformCollector(collector, 23), continuation);
                return it25 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it25 : kotlin.Unit.INSTANCE;
            case 25:
                Object it26 = this.source.collect(new TransformCollector(collector, 24), continuation);
                return it26 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it26 : kotlin.Unit.INSTANCE;
            case 26:
                Object it27 = this.source.collect(new TransformCollector(collector, 25), continuation);
                return it27 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it27 : kotlin.Unit.INSTANCE;
            case 27:
                Object it28 = this.source.collect(new TransformCollector(collector, 26), continuation);
                return it28 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it28 : kotlin.Unit.INSTANCE;
            // Variant 27 is skipped, so index 28 gives variant 28 with no offset at all.
            case 28:
                Object it29 = this.source.collect(new TransformCollector(collector, 28), continuation);
                return it29 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it29 : kotlin.Unit.INSTANCE;
            // Any index not matched above, such as 29, 100 or -1, uses TransformCollector variant
            // 29.
            default:
                Object it30 = this.source.collect(new TransformCollector(collector, 29), continuation);
                return it30 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? it30 : kotlin.Unit.INSTANCE;
        }
    }
}
