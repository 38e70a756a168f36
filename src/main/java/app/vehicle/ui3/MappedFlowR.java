/*
 * Flow that forwards collection of a source flow through one of thirty collector adapters, chosen
 * by classId. Ids 0 to 9 wrap the downstream collector in MappingFlowCollector, and 10 and up wrap
 * it in MappingCollector, each with its own int. Each collect call builds a new adapter and
 * collects the source again. The return value follows the suspend convention: the suspended marker
 * is passed up, and anything else becomes Unit.
 */
package app.vehicle.ui3;

import app.climate4.MappingCollector;

import app.genx.mapping.MappingFlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlowR implements Flow {
    /**
     * Fixed at construction, it picks the adapter type and the int it receives. For example, id 3
     * gives MappingFlowCollector with 18.
     */
    public final int $r8$classId;
    /**
     * Upstream flow. It is collected again on every collect call and its values are not cached.
     */
    public final Flow $tmp0;

    public MappedFlowR(Flow flow, int i2) {
        this.$r8$classId = i2;
        this.$tmp0 = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$r8$classId) {
            // Ids 0 to 6 map to MappingFlowCollector ints 15 to 21 in order (id + 15), so 0 gives
            // 15 and 6 gives 21.
            case 0:
                Object objCollect = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 15), continuation);
                // If the source suspended, collect returns COROUTINE_SUSPENDED, and it must be
                // returned unchanged so the caller suspends too. Any other value means collection
                // completed and is reported as Unit.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            case 1:
                Object objCollect2 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 17), continuation);
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
            case 2:
                Object objCollect3 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 18), continuation);
                return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
            case 3:
                Object objCollect4 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 19), continuation);
                return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect4;
            case 4:
                Object objCollect5 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 20), continuation);
                return objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect5;
            case 5:
                Object objCollect6 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 21), continuation);
                return objCollect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect6;
            case 6:
                Object objCollect7 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 22), continuation);
                return objCollect7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect7;
            // After 21 the sequence jumps: ids 7, 8 and 9 map to 26, 27 and 28 (id + 19). The ints
            // 23 to 25 are never passed to MappingFlowCollector.
            case 7:
                Object objCollect8 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 26), continuation);
                return objCollect8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect8;
            case 8:
                Object objCollect9 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 27), continuation);
                return objCollect9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect9;
            case 9:
                Object objCollect10 = this.$tmp0.collect(new MappingFlowCollector(flowCollector, 28), continuation);
                return objCollect10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect10;
            // From id 10 the adapter switches to MappingCollector. Ids 10 and 11 map to 0 and 1.
            case 10:
                Object objCollect11 = this.$tmp0.collect(new MappingCollector(flowCollector, 0), continuation);
                return objCollect11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect11;
            case 11:
                Object objCollect12 = this.$tmp0.collect(new MappingCollector(flowCollector, 1), continuation);
                return objCollect12 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect12;
            // The ints are not contiguous: 12 gives 3 and 13 gives 5. The values 2 and 4 are never
            // used.
            case 12:
                Object objCollect13 = this.$tmp0.collect(new MappingCollector(flowCollector, 3), continuation);
                return objCollect13 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect13;
            case 13:
                Object objCollect14 = this.$tmp0.collect(new MappingCollector(flowCollector, 5), continuation);
                return objCollect14 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect14;
            // Ids 14 to 20 form a run mapping to 6 to 12 (id − 8). For example, 17 gives 9.
            case 14:
                Object objCollect15 = this.$tmp0.collect(new MappingCollector(flowCollector, 6), continuation);
                return objCollect15 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect15;
            case 15:
                Object objCollect16 = this.$tmp0.collect(new MappingCollector(flowCollector, 7), continuation);
                return objCollect16 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect16;
            case 16:
                Object objCollect17 = this.$tmp0.collect(new MappingCollector(flowCollector, 8), continuation);
                return objCollect17 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect17;
            case 17:
                Object objCollect18 = this.$tmp0.collect(new MappingCollector(flowCollector, 9), continuation);
                return objCollect18 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect18;
            case 18:
                Object objCollect19 = this.$tmp0.collect(new MappingCollector(flowCollector, 10), continuation);
                return objCollect19 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect19;
            case 19:
                Object objCollect20 = this.$tmp0.collect(new MappingCollector(flowCollector, 11), continuation);
                return objCollect20 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect20;
            case 20:
                Object objCollect21 = this.$tmp0.collect(new MappingCollector(flowCollector, 12), continuation);
                return objCollect21 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect21;
            // Two more gaps follow: 21 gives 14 and 22 gives 16, so 13 and 15 are skipped.
            case 21:
                Object objCollect22 = this.$tmp0.collect(new MappingCollector(flowCollector, 14), continuation);
                return objCollect22 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect22;
            case 22:
                Object objCollect23 = this.$tmp0.collect(new MappingCollector(flowCollector, 16), continuation);
                return objCollect23 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect23;
            // Ids 23 to 28 map to 18 to 23 (id − 5). For example, 25 gives 20.
            case 23:
                Object objCollect24 = this.$tmp0.collect(new MappingCollector(flowCollector, 18), continuation);
                return objCollect24 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect24;
            case 24:
                Object objCollect25 = this.$tmp0.collect(new MappingCollector(flowCollector, 19), continuation);
                return objCollect25 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect25;
            case 25:
                Object objCollect26 = this.$tmp0.collect(new MappingCollector(flowCollector, 20), continuation);
                return objCollect26 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect26;
            case 26:
                Object objCollect27 = this.$tmp0.collect(new MappingCollector(flowCollector, 21), continuation);
                return objCollect27 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect27;
            case 27:
                Object objCollect28 = this.$tmp0.collect(new MappingCollector(flowCollector, 22), continuation);
                return objCollect28 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect28;
            case 28:
                Object objCollect29 = this.$tmp0.collect(new MappingCollector(flowCollector, 23), continuation);
                return objCollect29 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect29;
            // Id 29 and any id not listed above, negative or above 29, use MappingCollector with
            // 24. An out-of-range id therefore still collects through this adapter.
            default:
                Object objCollect30 = this.$tmp0.collect(new MappingCollector(flowCollector, 24), continuation);
                return objCollect30 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect30;
        }
    }
}
