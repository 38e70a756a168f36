package app.charging10;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for hasNewFilters; items holds the list across suspension.
 */
public final class ChargingListContinuation extends ContinuationImpl {
    public final TripStatisticsRepository owner;
    public Object data;
    public List items;
    public int labelBits;

    public ChargingListContinuation(TripStatisticsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so hasNewFilters continues from this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.hasNewFilters(null, this);
    }
}
