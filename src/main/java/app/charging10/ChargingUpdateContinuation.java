package app.charging10;

import app.trip.stats.TripStatistics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for updateStatistic; repository and statistics are kept across
 * suspension.
 */
public final class ChargingUpdateContinuation extends ContinuationImpl {
    public TripStatisticsRepository repository;
    public final TripStatisticsRepository owner;
    public Object data;
    public TripStatistics statistics;
    public int labelBits;

    public ChargingUpdateContinuation(TripStatisticsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so updateStatistic ignores its null and 0 arguments and
        // uses the saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateStatistic(null, 0, null, this);
    }
}
