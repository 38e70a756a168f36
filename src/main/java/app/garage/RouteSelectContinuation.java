package app.garage;

import app.events8.AsyncEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for handleVehicleEvent; stage and event live across a suspension point.
 */
public final class RouteSelectContinuation extends ContinuationImpl {
    public CarsCollector stage;
    public final CarsCollector owner;
    public Object data;
    public int labelBits;
    public AsyncEvent event;

    public RouteSelectContinuation(CarsCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so handleVehicleEvent continues from this frame rather than
        // starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleVehicleEvent(null, this);
    }
}
