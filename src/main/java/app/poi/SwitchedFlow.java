/*
 * Flow that re-emits an upstream flow through an adapter collector chosen by an int mode. Each
 * collect call builds a new adapter that wraps the caller's collector and collects upstream
 * through it, so the upstream runs afresh for every collector. Modes 0 to 15 pass the same number
 * to IndexedFlowCollector, 16 to 27 pass the number plus one, 28 uses MappingCollector mode 0, and
 * any other value uses MappingCollector mode 2.
 */
package app.poi;

import app.flow.map.MappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchedFlow implements Flow {
    /**
     * Fixed at construction and never checked, so any int is accepted; values outside 0 to 28,
     * such as -1 or 40, fall to the default branch rather than failing.
     */
    public final int $switching_field;
    /**
     * Held rather than collected eagerly: nothing runs until collect is called, and every collect
     * call starts a new collection of it.
     */
    public final Flow upstream;

    /**
     * No copy or check of flow is made, so the same upstream instance is shared by every
     * collection of this flow.
     */
    public SwitchedFlow(Flow flow, int i) {
        this.$switching_field = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$switching_field) {
            case 0:
                // The adapter is created per call, so two collectors running at once each get
                // their own wrapper around their own downstream collector.
                IndexedFlowCollector indexedFlowCollector = new IndexedFlowCollector(flowCollector, 0);
                // upstream.collect receives the caller's continuation directly, so a suspension
                // inside upstream or the adapter resumes the caller's coroutine; no extra frame is
                // created here.
                Object objCollect = this.upstream.collect(indexedFlowCollector, continuation);
                // If upstream suspends, its COROUTINE_SUSPENDED marker must be returned as is so
                // the caller suspends too; any other return means collection finished, and collect
                // then reports Unit rather than upstream's value.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                // Mode 1 follows the same pattern with adapter number 1; modes 0 through 15 all
                // pass their own mode straight through, e.g. mode 9 gives IndexedFlowCollector(…,
                // 9).
                IndexedFlowCollector indexedFlowCollector2 = new IndexedFlowCollector(flowCollector, 1);
                Object objCollect2 = this.upstream.collect(indexedFlowCollector2, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                IndexedFlowCollector indexedFlowCollector3 = new IndexedFlowCollector(flowCollector, 2);
                Object objCollect3 = this.upstream.collect(indexedFlowCollector3, continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            case 3:
                IndexedFlowCollector indexedFlowCollector4 = new IndexedFlowCollector(flowCollector, 3);
                Object objCollect4 = this.upstream.collect(indexedFlowCollector4, continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
            case 4:
                IndexedFlowCollector indexedFlowCollector5 = new IndexedFlowCollector(flowCollector, 4);
                Object objCollect5 = this.upstream.collect(indexedFlowCollector5, continuation);
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : Unit.INSTANCE;
            case 5:
                IndexedFlowCollector indexedFlowCollector6 = new IndexedFlowCollector(flowCollector, 5);
                Object objCollect6 = this.upstream.collect(indexedFlowCollector6, continuation);
                return objCollect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect6 : Unit.INSTANCE;
            case 6:
                IndexedFlowCollector indexedFlowCollector7 = new IndexedFlowCollector(flowCollector, 6);
                Object objCollect7 = this.upstream.collect(indexedFlowCollector7, continuation);
                return objCollect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect7 : Unit.INSTANCE;
            case 7:
                IndexedFlowCollector indexedFlowCollector8 = new IndexedFlowCollector(flowCollector, 7);
                Object objCollect8 = this.upstream.collect(indexedFlowCollector8, continuation);
                return objCollect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect8 : Unit.INSTANCE;
            case 8:
                IndexedFlowCollector indexedFlowCollector9 = new IndexedFlowCollector(flowCollector, 8);
                Object objCollect9 = this.upstream.collect(indexedFlowCollector9, continuation);
                return objCollect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect9 : Unit.INSTANCE;
            case 9:
                IndexedFlowCollector indexedFlowCollector10 = new IndexedFlowCollector(flowCollector, 9);
                Object objCollect10 = this.upstream.collect(indexedFlowCollector10, continuation);
                return objCollect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect10 : Unit.INSTANCE;
            case 10:
                IndexedFlowCollector indexedFlowCollector11 = new IndexedFlowCollector(flowCollector, 10);
                Object objCollect11 = this.upstream.collect(indexedFlowCollector11, continuation);
                return objCollect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect11 : Unit.INSTANCE;
            case 11:
                IndexedFlowCollector indexedFlowCollector12 = new IndexedFlowCollector(flowCollector, 11);
                Object objCollect12 = this.upstream.collect(indexedFlowCollector12, continuation);
                return objCollect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect12 : Unit.INSTANCE;
            case 12:
                IndexedFlowCollector indexedFlowCollector13 = new IndexedFlowCollector(flowCollector, 12);
                Object objCollect13 = this.upstream.collect(indexedFlowCollector13, continuation);
                return objCollect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect13 : Unit.INSTANCE;
            case 13:
                IndexedFlowCollector indexedFlowCollector14 = new IndexedFlowCollector(flowCollector, 13);
                Object objCollect14 = this.upstream.collect(indexedFlowCollector14, continuation);
                return objCollect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect14 : Unit.INSTANCE;
            case 14:
                IndexedFlowCollector indexedFlowCollector15 = new IndexedFlowCollector(flowCollector, 14);
                Object objCollect15 = this.upstream.collect(indexedFlowCollector15, continuation);
                return objCollect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect15 : Unit.INSTANCE;
            // Mode 15 is the last mode whose adapter number equals the mode; the offset of one
            // starts at the next case.
            case 15:
                IndexedFlowCollector indexedFlowCollector16 = new IndexedFlowCollector(flowCollector, 15);
                Object objCollect16 = this.upstream.collect(indexedFlowCollector16, continuation);
                return objCollect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect16 : Unit.INSTANCE;
            // From here the mode and the adapter number differ: mode 16 builds
            // IndexedFlowCollector(…, 17), mode 20 builds 21, and so on up to mode 27 building 28,
            // so check both numbers separately when changing a mode.
            case 16:
                IndexedFlowCollector indexedFlowCollector17 = new IndexedFlowCollector(flowCollector, 17);
                Object objCollect17 = this.upstream.collect(indexedFlowCollector17, continuation);
                return objCollect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect17 : Unit.INSTANCE;
            case 17:
                IndexedFlowCollector indexedFlowCollector18 = new IndexedFlowCollector(flowCollector, 18);
                Object objCollect18 = this.upstream.collect(indexedFlowCollector18, continuation);
                return objCollect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect18 : Unit.INSTANCE;
            case 18:
                IndexedFlowCollector indexedFlowCollector19 = new IndexedFlowCollector(flowCollector, 19);
                Object objCollect19 = this.upstream.collect(indexedFlowCollector19, continuation);
                return objCollect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect19 : Unit.INSTANCE;
            case 19:
                IndexedFlowCollector indexedFlowCollector20 = new IndexedFlowCollector(flowCollector, 20);
                Object objCollect20 = this.upstream.collect(indexedFlowCollector20, continuation);
                return objCollect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect20 : Unit.INSTANCE;
            // Mode 20 collects through IndexedFlowCollector number 21; a caller that needs adapter
            // number 21 must build SwitchedFlow with 20.
            case 20:
                IndexedFlowCollector indexedFlowCollector21 = new IndexedFlowCollector(flowCollector, 21);
                Object objCollect21 = this.upstream.collect(indexedFlowCollector21, continuation);
                return objCollect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect21 : Unit.INSTANCE;
            case 21:
                IndexedFlowCollector indexedFlowCollector22 = new IndexedFlowCollector(flowCollector, 22);
                Object objCollect22 = this.upstream.collect(indexedFlowCollector22, continuation);
                return objCollect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect22 : Unit.INSTANCE;
            case 22:
                IndexedFlowCollector indexedFlowCollector23 = new IndexedFlowCollector(flowCollector, 23);
                Object objCollect23 = this.upstream.collect(indexedFlowCollector23, continuation);
                return objCollect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect23 : Unit.INSTANCE;
            case 23:
                IndexedFlowCollector indexedFlowCollector24 = new IndexedFlowCollector(flowCollector, 24);
                Object objCollect24 = this.upstream.collect(indexedFlowCollector24, continuation);
                return objCollect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect24 : Unit.INSTANCE;
            case 24:
                IndexedFlowCollector indexedFlowCollector25 = new IndexedFlowCollector(flowCollector, 25);
                Object objCollect25 = this.upstream.collect(indexedFlowCollector25, continuation);
                return objCollect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect25 : Unit.INSTANCE;
            case 25:
                IndexedFlowCollector indexedFlowCollector26 = new IndexedFlowCollector(flowCollector, 26);
                Object objCollect26 = this.upstream.collect(indexedFlowCollector26, continuation);
                return objCollect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect26 : Unit.INSTANCE;
            case 26:
                IndexedFlowCollector indexedFlowCollector27 = new IndexedFlowCollector(flowCollector, 27);
                Object objCollect27 = this.upstream.collect(indexedFlowCollector27, continuation);
                return objCollect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect27 : Unit.INSTANCE;
            // Mode 27 is the last to use IndexedFlowCollector, with adapter number 28; mode 28
            // switches to MappingCollector.
            case 27:
                IndexedFlowCollector indexedFlowCollector28 = new IndexedFlowCollector(flowCollector, 28);
                Object objCollect28 = this.upstream.collect(indexedFlowCollector28, continuation);
                return objCollect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect28 : Unit.INSTANCE;
            case 28:
                // Mode 28 wraps the downstream collector in MappingCollector with mode 0 and
                // collects upstream through it, with the same suspension handling as the other
                // branches.
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
                Object objCollect29 = this.upstream.collect(mappingCollector, continuation);
                return objCollect29 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect29 : Unit.INSTANCE;
            // Catches every mode not listed, including negatives; a SwitchedFlow built with 29 or
            // -3, for example, collects through MappingCollector mode 2.
            default:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 2);
                // The same pass-through applies: a suspended upstream returns the marker and a
                // finished one yields Unit, so the default branch behaves like every other case
                // apart from its adapter.
                Object objCollect30 = this.upstream.collect(mappingCollector2, continuation);
                return objCollect30 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect30 : Unit.INSTANCE;
        }
    }
}
