package app.charging10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for initialize; repository is kept across suspension.
 */
public final class ChargingStateContinuation extends ContinuationImpl {
    public TripStatisticsRepository repository;
    public final TripStatisticsRepository owner;
    public Object data;
    public int labelBits;

    public ChargingStateContinuation(TripStatisticsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so initialize continues from this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.initialize(this);
    }
}
