/*
 * Suspension frame for ChargingPointsViewModel.buildState that carries a view model, a VenueBasics
 * and a flag across a pause, and re-enters buildState with itself on resume.
 */
package app.poi;

import app.places2.VenueBasics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildStateContinuation extends ContinuationImpl {
    public ChargingPointsViewModel L$0;
    public VenueBasics L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChargingPointsViewModel this$0;

    public BuildStateContinuation(ChargingPointsViewModel chargingPointsViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chargingPointsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin coroutine marker that lets buildState reuse this frame
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return ChargingPointsViewModel.buildState(this.this$0, null, this);
    }
}
