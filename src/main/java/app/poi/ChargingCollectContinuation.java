/*
 * Suspension frame for ParkingMapCollector.collectState that holds a ChargingPointsViewModel in
 * L$0 while collection is paused; resuming stores the delivered value in result and calls
 * collectState again with this frame.
 */
package app.poi;

import app.mapplaces.flow.ParkingMapCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChargingCollectContinuation extends ContinuationImpl {
    public ChargingPointsViewModel L$0;
    public Object result;
    public int label;
    public final ParkingMapCollector this$0;

    public ChargingCollectContinuation(ParkingMapCollector parkingMapCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = parkingMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame for buildState-style reuse, so collectState
        // continues with it rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectState(null, this);
    }
}
