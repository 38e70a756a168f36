/*
 * Suspension frame for ViewModelHost.loadStation, keeping the resume label, a ViewModelHost
 * reference and a FuelType across a pause. invokeSuspend records the resumed value, sets label's
 * sign bit and calls loadStation again with this frame.
 */
package app.mapscreen;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import vehicle.fuel.FuelType;

public final class ItemStreamContinuation extends ContinuationImpl {
    public final /* synthetic */ ViewModelHost owner;
    public /* synthetic */ Object result;

    public int label;
    public ViewModelHost outer;
    public FuelType value;

    public ItemStreamContinuation(ViewModelHost viewModelHost, Continuation continuation) {
        super(continuation);
        this.owner = viewModelHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStation(null, this);
    }
}
