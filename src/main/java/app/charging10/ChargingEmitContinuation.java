package app.charging10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for TripStatisticsValueMapper.emit.
 */
public final class ChargingEmitContinuation extends ContinuationImpl {
    public final TripStatisticsValueMapper owner;
    public Object data;
    public int labelBits;

    public ChargingEmitContinuation(TripStatisticsValueMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so emit continues from this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
