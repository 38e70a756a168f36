/*
 * Continuation object for ParkingMapCollector.collectState, holding a collector slot and a UiEvent
 * slot next to the fixed auth collector. On resumption invokeSuspend stores the resumed value,
 * sets the sign bit of stateFlags, and calls collectState on auth with a null argument and itself.
 */
package app.booking2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.mapplaces.flow.ParkingMapCollector;
import app.flow3.UiEvent;

import kotlin.coroutines.Continuation;

public final class ResumeSignInContinuation extends ContinuationImpl {
    public ParkingMapCollector currentCollector;
    public UiEvent request;
    public Object result;
    public final ParkingMapCollector auth;
    public int stateFlags;

    public ResumeSignInContinuation(ParkingMapCollector parkingMapCollector, Continuation continuation) {
        super(continuation);
        this.auth = parkingMapCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // Unlike its siblings this re-enters an instance method, so auth is the receiver.
        return this.auth.collectState(null, this);
    }
}
