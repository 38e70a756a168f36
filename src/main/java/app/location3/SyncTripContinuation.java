/*
 * Suspension record for LocationRepository.handleStatus. The trips, events, repository and
 * syncResult fields keep values across the suspension. Resuming stores the result, sets label's
 * sign bit and calls handleStatus with a null first argument and this record.
 */
package app.location3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import results.SyncResult;

public final class SyncTripContinuation extends ContinuationImpl {

    public List trips;

    public List events;

    public LocationRepository repository;

    public SyncResult syncResult;

    public Object result;

    public int label;

    public final LocationRepository owner;

    public SyncTripContinuation(final LocationRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleStatus(null, this);
    }

}
