/*
 * Continuation for the static PlacesViewModel.buildState. On resume it stores the value, sets
 * label's top bit and calls buildState(owner, null, null, this).
 */
package app.poi;

import app.places2.ChargingStation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateCoroutine extends ContinuationImpl {
    public ChargingStation L$0;
    public PlacesState L$1;
    public int label;
    public final PlacesViewModel owner;
    public Object result;

    public StateCoroutine(PlacesViewModel placesViewModel, Continuation continuation) {
        super(continuation);
        this.owner = placesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlacesViewModel.buildState(this.owner, null, null, this);
    }
}
