/*
 * Suspended state for VehicleDealerLoader.loadVehicle: resuming stores the result and re-enters
 * loadVehicle with this object. The owner field keeps the loader across a suspension.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MergeContinuation extends ContinuationImpl {
    public VehicleDealerLoader owner;
    public Object result;
    public int label;
    public final VehicleDealerLoader this$0;

    public MergeContinuation(VehicleDealerLoader vehicleDealerLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = vehicleDealerLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadVehicle(this);
    }
}
