package app.garage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for handleCarsUpdate; stage and result keep locals alive across a
 * suspension point.
 */
public final class RouteStageContinuation extends ContinuationImpl {
    public CarsCollector stage;
    public final CarsCollector owner;
    public Object data;
    public int labelBits;
    public Xt.l_2 result;

    public RouteStageContinuation(CarsCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // Setting the sign bit marks this as a resumption, so handleCarsUpdate reuses this frame
        // instead of creating a new one.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleCarsUpdate(null, this);
    }
}
