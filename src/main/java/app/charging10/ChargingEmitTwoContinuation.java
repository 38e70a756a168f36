package app.charging10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A second emit frame for the mapper, with the same resume protocol.
 */
public final class ChargingEmitTwoContinuation extends ContinuationImpl {
    public final TripStatisticsValueMapper owner;
    public Object data;
    public int labelBits;

    public ChargingEmitTwoContinuation(TripStatisticsValueMapper owner, Continuation continuation) {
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
