/*
 * Continuation for ParkingMapCollector.collectState. On resume it saves the value, sets label's
 * top bit and calls collectState(null, this); the two typed fields stay untouched.
 */
package app.poi;

import app.flow3.SuccessResult;

import app.mapplaces.flow.ParkingMapCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadCoroutine extends ContinuationImpl {
    public ParkingMapCollector L$0;
    public SuccessResult L$1;
    public int label;
    public final ParkingMapCollector owner;
    public Object result;

    public ReadCoroutine(ParkingMapCollector parkingMapCollector, Continuation continuation) {
        super(continuation);
        this.owner = parkingMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectState(null, this);
    }
}
